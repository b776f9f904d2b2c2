/*
 * Builds CheckOutViewModel2 from three inputs: a Bundle taken from the call's parameters, and
 * ShopApi and UserRepository looked up by class in the resolving scope.
 */
package shop.hyperonline;

import android.os.Bundle;

import app.checkout.CheckOutViewModel2;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

import user.UserRepository;

/**
 * Builder for CheckOutViewModel2: the caller's Bundle (parameter 0) with the scope's ShopApi and
 * UserRepository.
 */
public final class CheckOutViewModel2Def extends BaseTask implements Builder {
    public static final CheckOutViewModel2Def INSTANCE = new CheckOutViewModel2Def();

    public CheckOutViewModel2Def() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Read by position and type: CheckOutActivity passes its intent extras, or an empty Bundle
        // when there are none, so this element is never absent on that path.
        Bundle bundle = (Bundle) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(Bundle.class));
        return new CheckOutViewModel2(bundle, (ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null),
                (UserRepository) scope.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
