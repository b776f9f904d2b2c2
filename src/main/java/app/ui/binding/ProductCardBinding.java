/*
 * Binds one product card for a list cell. inflate builds the card and optionally adds it to
 * parent. It then binds the nested add-to-cart block through CartItemBinding before the
 * constructor resolves the remaining views. Every lookup goes through find, which stops with a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Binding of item_product, the product card of the horizontal lists (ProductAdapter type 0).
 */
public final class ProductCardBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView addToCartBtn;
    @NonNull
    public final CartItemBinding addToCartLayout;
    @NonNull
    public final TextView cartItemCountTv;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final TextView discountPercentTv;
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
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Each find call may throw, so construction yields either every view or no binding at all.
     */
    private ProductCardBinding(@NonNull CardView root, @NonNull CartItemBinding addToCartLayout) {
        this.root = root;
        this.addToCartLayout = addToCartLayout;
        this.addToCartBtn = find(root, R.id.add_to_cart_btn);
        this.cartItemCountTv = find(root, R.id.cart_item_count_tv);
        this.currentPrice = find(root, R.id.current_price);
        this.discountPercentTv = find(root, R.id.discount_percent_tv);
        this.inventoryAlertTv = find(root, R.id.inventory_alert_tv);
        this.inventoryTv = find(root, R.id.inventory_tv);
        this.previousPrice = find(root, R.id.previous_price);
        this.productImage = find(root, R.id.product_image);
        this.productTitle = find(root, R.id.product_title);
        this.ratingBar = find(root, R.id.ratingBar);
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the card layout params from parent without
        // adding it; adding happens only when the flag asks for it.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The nested block is found and bound before the constructor runs, so a missing
        // add_to_cart_layout fails before any other lookup.
        return new ProductCardBinding((CardView) root, CartItemBinding.bind(find(root, R.id.add_to_cart_layout)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
