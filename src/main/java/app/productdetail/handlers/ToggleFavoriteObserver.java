package app.productdetail.handlers;

import androidx.lifecycle.s;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

import disposables.DisposableSet;

import app.model.MessageResponse;

/**
 * Handles the toggleFavorite response started by ProductDetailClickDispatcher action 0.
 */
public final class ToggleFavoriteObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public ToggleFavoriteObserver(ProductDetailViewModel viewModel, DisposableSet disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        MessageResponse t = (MessageResponse) o;
        NullChecks.checkParameter(t, "t");
        // A result code of "0" means the toggle succeeded.
        if (NullChecks.areEqual(t.getResCode(), "0")) {
            // On success loading2 is flipped. This is the same flag FavoritesLoadedObserver sets
            // true for a favorite, and it must already hold a value or the null check throws.
            s<Boolean> loading2 = this.viewModel.loading2;
            Object current = loading2.d();
            NullChecks.checkNotNull(current);
            loading2.j(!(Boolean) current);
        }
        // The server message is posted whatever the result code.
        this.viewModel.errorMessages.j(new SingleUse<>(t.getMessage()));
    }
}
