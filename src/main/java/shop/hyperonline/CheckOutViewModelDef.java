/*
 * Builds CheckOutViewModel from the Bundle at parameter position 0 and the ShopApi found in the
 * resolving scope; nothing else is looked up.
 */
package shop.hyperonline;

import android.os.Bundle;

import app.checkout.CheckOutViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

/**
 * Builder for CheckOutViewModel (the payment screen): the caller's Bundle (parameter 0) with the
 * scope's ShopApi.
 */
public final class CheckOutViewModelDef extends BaseTask implements Builder {
    public static final CheckOutViewModelDef INSTANCE = new CheckOutViewModelDef();

    public CheckOutViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // CheckOutActivity's paymentModel supplies the intent extras or an empty Bundle here; a
        // call without a parameter 0 fails inside elementAt.
        Bundle bundle = (Bundle) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(Bundle.class));
        return new CheckOutViewModel(bundle, (ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
