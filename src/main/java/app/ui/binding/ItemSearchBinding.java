/*
 * Holds the views of one search result row: the product image and title, the current and previous
 * price with their layout, the discount percent, the inventory texts, the special-sale label and
 * view, and the add-to-cart button. The cart control card comes in as a nested
 * CartControlsBinding, so its count and buttons are reached through addToCartLayout. It does no
 * lookups; the adapter builds the nested binding first and passes everything in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haozhang.lib.SlantedTextView;

import shop.hyperonline.view.MyImageView;

/**
 * View binding of item_search (a full search result row); search/ProductSearchAdapter finds the views.
 */
public final class ItemSearchBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView addToCartBtn;
    /**
     * This is not a View but a binding for the included control card, whose own root is reached as
     * addToCartLayout.root.
     */
    @NonNull
    public final CartControlsBinding addToCartLayout;
    /**
     * This row-level count text is a separate field from the nested binding's cartItemCountTv1.
     */
    @NonNull
    public final TextView cartItemCountTv;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final TextView discountPercentTv;
    @NonNull
    public final TextView inventoryAlertTv;
    @NonNull
    public final SlantedTextView inventoryTv;
    @NonNull
    public final TextView previousPrice;
    @NonNull
    public final LinearLayout priceLl;
    @NonNull
    public final MyImageView productImage;
    @NonNull
    public final TextView productTitle;
    @NonNull
    public final TextView specialSaleLabel;
    @NonNull
    public final View specialSaleView;

    /**
     * The argument order must match the fields. Several TextViews sit side by side, and a swap
     * still compiles but binds the wrong view.
     */
    public ItemSearchBinding(@NonNull RelativeLayout root, @NonNull ImageView addToCartBtn,
                             @NonNull CartControlsBinding addToCartLayout, @NonNull TextView cartItemCountTv,
                             @NonNull TextView currentPrice, @NonNull TextView discountPercentTv,
                             @NonNull TextView inventoryAlertTv, @NonNull SlantedTextView inventoryTv,
                             @NonNull TextView previousPrice, @NonNull LinearLayout priceLl,
                             @NonNull MyImageView productImage, @NonNull TextView productTitle,
                             @NonNull TextView specialSaleLabel, @NonNull View specialSaleView) {
        this.root = root;
        this.addToCartBtn = addToCartBtn;
        this.addToCartLayout = addToCartLayout;
        this.cartItemCountTv = cartItemCountTv;
        this.currentPrice = currentPrice;
        this.discountPercentTv = discountPercentTv;
        this.inventoryAlertTv = inventoryAlertTv;
        this.inventoryTv = inventoryTv;
        this.previousPrice = previousPrice;
        this.priceLl = priceLl;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.specialSaleLabel = specialSaleLabel;
        this.specialSaleView = specialSaleView;
    }
}
