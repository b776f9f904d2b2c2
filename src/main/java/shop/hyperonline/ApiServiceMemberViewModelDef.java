/*
 * Koin builder that App's module registers under CartViewModel. build casts its two arguments to
 * the resolving Scope and the definition parameters, never reads the parameters, and builds the
 * view model around the ShopApi resolved from that same scope.
 */
package shop.hyperonline;

import app.cart.CartViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

public final class ApiServiceMemberViewModelDef extends BaseTask implements Builder {
    public static final ApiServiceMemberViewModelDef INSTANCE = new ApiServiceMemberViewModelDef();

    public ApiServiceMemberViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // ShopApi is looked up by class alone, with no qualifier, so whatever App's module
        // registers for ShopApi is what gets passed in.
        return new CartViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
