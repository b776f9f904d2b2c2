package shop.hyperonline;

import android.os.Bundle;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import melrivan.ui.MelrivanViewModel;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

/**
 * Builder for MelrivanViewModel: the scope's ShopApi with the caller-supplied Bundle (extra "data").
 */
public final class MelrivanViewModelDef extends BaseTask implements Builder {
    public static final MelrivanViewModelDef INSTANCE = new MelrivanViewModelDef();

    public MelrivanViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        // The caller passes the Bundle as parameter 0.
        Bundle bundle = (Bundle) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(Bundle.class));
        return new MelrivanViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null), bundle);
    }
}
