/*
 * Builder that App's module pairs with SearchViewModel. It ignores its definition parameters and
 * gives the new view model the ShopApi obtained from the scope that is resolving it.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import search.SearchViewModel;

public final class ApiServiceOfferViewModelDef extends BaseTask implements Builder {
    public static final ApiServiceOfferViewModelDef INSTANCE = new ApiServiceOfferViewModelDef();

    public ApiServiceOfferViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // The lookup uses only the ShopApi class and null qualifier arguments, so it matches the
        // ShopApi entry that App's module adds first.
        return new SearchViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
