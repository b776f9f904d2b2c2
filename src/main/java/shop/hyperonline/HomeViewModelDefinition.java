/*
 * Builds HomeViewModel with the ShopApi looked up by class in the resolving scope; the second
 * argument, the call's parameters, is not read, so callers need pass none.
 */
package shop.hyperonline;

import functions.Builder;

import home.HomeViewModel;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

/**
 * Builder for HomeViewModel, fed with the ShopApi resolved from the calling scope.
 */
public final class HomeViewModelDefinition extends BaseTask implements Builder {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        // Koin throws here if ShopApi has no definition.
        return new HomeViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
