/*
 * Holds the views of one cart row: the product image and title, the current and previous price,
 * the discount percent, the count with its increase and decrease buttons, the max-count and
 * message texts, a progress bar and the remove and delete buttons. It does no lookups; the adapter
 * passes in views it has already found. Three extra fields expose existing views under other
 * names, so the row can be handed to code that expects those names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import shop.hyperonline.view.MyImageView;

/**
 * Binding for item_cart (one cart row). CartAdapter finds the views and passes them in.
 */
public final class ItemCartBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final TextView cartItemCount;
    @NonNull public final ImageView decreaseBtn;
    @NonNull public final MaterialButton deleteViewRelatedProductBtn;
    @NonNull public final TextView discountPercentTv;
    @NonNull public final ImageView increaseBtn;
    @NonNull public final TextView maxCountTv;
    @NonNull public final TextView messageCartTv;
    @NonNull public final TextView previousPriceTv;
    @NonNull public final TextView priceTv;
    @NonNull public final MyImageView productImageIv;
    @NonNull public final TextView productTitleTv;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView removeItemBtn;
    @NonNull public final TextView textView;
    @NonNull public final View view;
    // The names app.shop.ui.ProductButtonClickListener uses for the same views.
    @NonNull public final ProgressBar progress;
    @NonNull public final TextView label;
    @NonNull public final ImageView addButton;

    /**
     * There are sixteen parameters and many share a type, so a swapped pair of TextViews or
     * ImageViews still compiles but binds the wrong view. The arguments must follow the
     * declaration order.
     */
    public ItemCartBinding(@NonNull MaterialCardView rootView, @NonNull TextView cartItemCount, @NonNull ImageView decreaseBtn,
                           @NonNull MaterialButton deleteViewRelatedProductBtn, @NonNull TextView discountPercentTv,
                           @NonNull ImageView increaseBtn, @NonNull TextView maxCountTv, @NonNull TextView messageCartTv,
                           @NonNull TextView previousPriceTv, @NonNull TextView priceTv, @NonNull MyImageView productImageIv,
                           @NonNull TextView productTitleTv, @NonNull ProgressBar progressBar, @NonNull ImageView removeItemBtn,
                           @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.cartItemCount = cartItemCount;
        this.decreaseBtn = decreaseBtn;
        this.deleteViewRelatedProductBtn = deleteViewRelatedProductBtn;
        this.discountPercentTv = discountPercentTv;
        this.increaseBtn = increaseBtn;
        this.maxCountTv = maxCountTv;
        this.messageCartTv = messageCartTv;
        this.previousPriceTv = previousPriceTv;
        this.priceTv = priceTv;
        this.productImageIv = productImageIv;
        this.productTitleTv = productTitleTv;
        this.progressBar = progressBar;
        this.removeItemBtn = removeItemBtn;
        this.textView = textView;
        this.view = view;
        // progress, label and addButton are the same objects as progressBar, cartItemCount and
        // increaseBtn, so text or a listener set through one name is seen through the other. A
        // View keeps one click listener, so a listener set on addButton replaces one set on
        // increaseBtn, and the other way round.
        this.progress = progressBar;
        this.label = cartItemCount;
        this.addButton = increaseBtn;
    }
}
