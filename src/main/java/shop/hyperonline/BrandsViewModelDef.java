package shop.hyperonline;

import app.brands.BrandsViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import params.ViewModelParams;

import runtime.KotlinIntrinsics;

import scope.Scope;

/**
 * Builder for BrandsViewModel, fed with the ShopApi resolved from the calling scope.
 */
public final class BrandsViewModelDef extends BaseTask implements Builder {
    public static final BrandsViewModelDef INSTANCE = new BrandsViewModelDef();

    public BrandsViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        ViewModelParams it = (ViewModelParams) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return new BrandsViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
