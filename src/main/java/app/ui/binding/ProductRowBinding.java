/*
 * Holds the views of the large product row: the fields shared with the grid cell plus a favourite
 * button, with a RelativeLayout rather than a CardView as root. The constructor takes thirteen
 * positional arguments and stores each as given, with no lookup or check, so the caller must
 * supply views of the right layout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.RelativeLayout;

import shop.hyperonline.view.MyImageView;

/**
 * Binding of item_product_large, the large row (ProductAdapter type 2). ProductAdapter finds the views and passes them in.
 */
public final class ProductRowBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView addToCartBtn;
    /**
     * The add-to-cart block arrives already bound, so its own lookups have run before this
     * constructor is called.
     */
    @NonNull
    public final CartItemBinding addToCartLayout;
    @NonNull
    public final TextView cartItemCountTv;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final TextView discountPercentTv;
    @NonNull
    public final ImageView favBtn;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView inventoryAlertTv;
    @NonNull
    public final TextView inventoryTv;
    @NonNull
    public final TextView previousPrice;
    @NonNull
    public final MyImageView productImage;
    @NonNull
    public final TextView productTitle;

    /**
     * favBtn sits between discountPercentTv and frameLayout in the argument order, the one place
     * this list differs from ProductItemBinding's. Code adapted from the grid cell must insert it
     * there, or the arguments after it shift.
     */
    public ProductRowBinding(@NonNull RelativeLayout root, @NonNull ImageView addToCartBtn, @NonNull CartItemBinding addToCartLayout, @NonNull TextView cartItemCountTv, @NonNull TextView currentPrice, @NonNull TextView discountPercentTv, @NonNull ImageView favBtn, @NonNull FrameLayout frameLayout, @NonNull TextView inventoryAlertTv, @NonNull TextView inventoryTv, @NonNull TextView previousPrice, @NonNull MyImageView productImage, @NonNull TextView productTitle) {
        this.root = root;
        this.addToCartBtn = addToCartBtn;
        this.addToCartLayout = addToCartLayout;
        this.cartItemCountTv = cartItemCountTv;
        this.currentPrice = currentPrice;
        this.discountPercentTv = discountPercentTv;
        this.favBtn = favBtn;
        this.frameLayout = frameLayout;
        this.inventoryAlertTv = inventoryAlertTv;
        this.inventoryTv = inventoryTv;
        this.previousPrice = previousPrice;
        this.productImage = productImage;
        this.productTitle = productTitle;
    }
}
