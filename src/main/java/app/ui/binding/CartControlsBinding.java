/*
 * Holds the views of the plus/minus cart control card: the count text, the decrease and increase
 * buttons, a max-count text, the add-to-cart card and a SpinKitView progress indicator. It does no
 * lookups; the caller finds each view and passes it in. ItemSearchBinding keeps one instance as
 * its addToCartLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * View binding of the +/- cart controls included in item_search (layout_search_cart_controls).
 */
public final class CartControlsBinding {

    @NonNull
    public final CardView root;
    @NonNull
    public final TextView cartItemCountTv1;
    @NonNull
    public final ImageView decreaseBtn;
    @NonNull
    public final ImageView increaseBtn;
    @NonNull
    public final TextView maxCountTv;
    @NonNull
    public final CardView addToCartLayout;
    @NonNull
    public final SpinKitView progressBar;

    /**
     * Several parameters share a type, so swapping two ImageViews or TextViews still compiles but
     * binds the wrong view.
     */
    public CartControlsBinding(@NonNull CardView root, @NonNull TextView cartItemCountTv1, @NonNull ImageView decreaseBtn,
                               @NonNull ImageView increaseBtn, @NonNull TextView maxCountTv,
                               @NonNull CardView addToCartLayout, @NonNull SpinKitView progressBar) {
        this.root = root;
        this.cartItemCountTv1 = cartItemCountTv1;
        this.decreaseBtn = decreaseBtn;
        this.increaseBtn = increaseBtn;
        this.maxCountTv = maxCountTv;
        this.addToCartLayout = addToCartLayout;
        this.progressBar = progressBar;
    }
}
