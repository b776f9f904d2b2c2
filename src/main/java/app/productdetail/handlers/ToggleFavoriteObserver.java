/*
 * Handles the favorite-toggle response raised from ProductDetailClickDispatcher. A result code of
 * "0" flips the loading2 flag, which FavoritesLoadedObserver sets to true for a favorited product.
 * Whatever the code, the response message is posted once through errorMessages.
 */
package app.productdetail.handlers;

import androidx.lifecycle.MutableLiveData;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;


import app.model.MessageResponse;

public final class ToggleFavoriteObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public ToggleFavoriteObserver(ProductDetailViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        MessageResponse t = (MessageResponse) o;
        NullChecks.checkParameter(t, "t");
        // A result code of "0" means the toggle succeeded.
        if (NullChecks.areEqual(t.getResCode(), "0")) {
            MutableLiveData<Boolean> loading2 = this.viewModel.loading2;
            Object current = loading2.getValue();
            // loading2 must already hold a value before a successful toggle, or checkNotNull
            // fails.
            NullChecks.checkNotNull(current);
            // Example: true becomes false, and false becomes true.
            loading2.setValue(!(Boolean) current);
        }
        // This runs for every result code, so a failed toggle still shows the server message.
        this.viewModel.errorMessages.setValue(new SingleUse<>(t.getMessage()));
    }
}
