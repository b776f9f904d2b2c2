/*
 * Runnable that applies one deferred view change chosen by kind. Kind 0 hides a product row's
 * add-to-cart layout, shows its cart count and clears the adapter's canRefresh. Any other kind
 * restores the home tag strip's scroll offset.
 */
package app.shop.ui;

import androidx.cardview.widget.CardView;

import app.ui.binding.HomeBinding;
import app.ui.binding.ProductRowBinding;
import shop.hyperonline.ui.home.HomeFragment;

public final class ViewAnimationRunnable implements Runnable {

    public final int kind;

    /**
     * Holds a ProductRowBinding for kind 0 but the HomeFragment otherwise. The owner field swaps
     * the same way, so the order of the constructor's arguments depends on the kind.
     */
    public final Object view;

    public final Object owner;

    public ViewAnimationRunnable(Object view, Object owner, int type) {
        this.kind = type;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ProductRowBinding $this_apply = (ProductRowBinding) view;
                final ProductAdapter this_ = (ProductAdapter) owner;
                k4.c_2.k($this_apply, "$this_apply");
                k4.c_2.k(this_, "this$0");
                ((CardView) $this_apply.addToCartLayout.container).setVisibility(8);
                $this_apply.cartItemCountTv.setVisibility(0);
                // Cleared after the views change, whereas the adapter's decrease listeners clear
                // it before sending their requests.
                this_.canRefresh = false;
                break;
            }
            default: {
                final HomeFragment this_ = (HomeFragment) view;
                final HomeBinding $this_apply = (HomeBinding) owner;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($this_apply, "$this_apply");
                // A currentPage of 0 skips the scroll. Otherwise the first tag strip scrolls
                // horizontally to that remembered x offset.
                if (this_.getHomeViewModel().currentPage != 0) {
                    $this_apply.tagScrollView.scrollTo(this_.getHomeViewModel().currentPage, 0);
                }
                break;
            }
        }
    }
}
