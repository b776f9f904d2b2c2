package shop.hyperonline;

import category.CategoryViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import params.ViewModelParams;

import runtime.KotlinIntrinsics;

import scope.Scope;

/**
 * Builder for CategoryViewModel, fed with the ShopApi resolved from the calling scope.
 */
public final class ApiServiceViewModelDef extends BaseTask implements Builder {
    public static final ApiServiceViewModelDef INSTANCE = new ApiServiceViewModelDef();

    public ApiServiceViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        ViewModelParams it = (ViewModelParams) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return new CategoryViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
