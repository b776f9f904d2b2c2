/*
 * Receives the result of the brands request that BrandsViewModel subscribes it to, and copies the
 * brand list into that view model's brands LiveData.
 */
package app.brands;

import app.model.BrandsResponse;

import app.shop.ui.ErrorObserver;

import ta.a_2;

import runtime.KotlinIntrinsics;

public final class BrandsObserver extends ErrorObserver {
    public final BrandsViewModel viewModel;

    public BrandsObserver(BrandsViewModel viewModel, a_2 disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override // app.shop.ui.ErrorObserver
    public void onNext(Object obj) {
        BrandsResponse t = (BrandsResponse) obj;
        KotlinIntrinsics.checkNotNullParameter(t, "t");
        // Only a non-null, non-empty list is published, so an empty or missing list leaves brands
        // at its previous value, which stays unset until a non-empty response arrives.
        if (true ^ (t.getBrands() == null || t.getBrands().isEmpty())) {
            this.viewModel.brands.setValue(t.getBrands());
        }
    }
}
