/*
 * Checks a loaded favorites response against the product currently held by the view model. When
 * any favorite's id equals that product's id, it sets the loading2 flag to true. This is the same
 * flag that ToggleFavoriteObserver later flips.
 */
package app.productdetail.handlers;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;


import app.model.FavResponse;
import app.model.Favorite;
import app.model.Product;

import java.util.Collection;

public final class FavoritesLoadedObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public FavoritesLoadedObserver(ProductDetailViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        FavResponse t = (FavResponse) o;
        NullChecks.checkParameter(t, "t");
        Collection<Favorite> favorites = t.getFavorites();
        // A null or empty favorites list changes nothing.
        if (!(favorites == null || favorites.isEmpty())) {
            // Marks the current product as a favorite when it is in the list.
            for (Favorite favorite : t.getFavorites()) {
                String id = favorite.getId();
                Product current = this.viewModel.product.getValue();
                if (NullChecks.areEqual(id, current == null ? null : current.getId())) {
                    // Only ever sets true; no match leaves the flag at whatever value it already
                    // held.
                    this.viewModel.loading2.setValue(Boolean.TRUE);
                }
            }
        }
    }
}
