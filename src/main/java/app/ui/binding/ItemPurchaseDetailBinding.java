/*
 * Holds the views of the cart summary row: the total, shipping, discount and payable amounts, the
 * discount and shipping RelativeLayouts, plus further texts and plain views. It only stores the
 * views the adapter passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for item_purchase_detail (the cart's summary row). CartAdapter finds the views.
 */
public final class ItemPurchaseDetailBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RelativeLayout discountRl;
    @NonNull public final TextView discountTv;
    @NonNull public final TextView payableTv;
    @NonNull public final RelativeLayout shippingRl;
    @NonNull public final TextView shippingTv;
    /**
     * Which label or divider each of textView02 through textView8 and view3, view30 and view4 is
     * depends on the layout, not on the name.
     */
    @NonNull public final TextView textView02;
    @NonNull public final TextView textView10;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;
    @NonNull public final TextView textView8;
    @NonNull public final TextView totalPriceTv;
    @NonNull public final View view3;
    @NonNull public final View view30;
    @NonNull public final View view4;

    /**
     * There are fifteen parameters, and twelve of them are TextView or plain View. Swapping two of
     * the same type still compiles but binds the wrong view, so the arguments must follow this
     * order exactly.
     */
    public ItemPurchaseDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout discountRl, @NonNull TextView discountTv,
                                     @NonNull TextView payableTv, @NonNull RelativeLayout shippingRl, @NonNull TextView shippingTv,
                                     @NonNull TextView textView02, @NonNull TextView textView10, @NonNull TextView textView2,
                                     @NonNull TextView textView3, @NonNull TextView textView8, @NonNull TextView totalPriceTv,
                                     @NonNull View view3, @NonNull View view30, @NonNull View view4) {
        this.rootView = rootView;
        this.discountRl = discountRl;
        this.discountTv = discountTv;
        this.payableTv = payableTv;
        this.shippingRl = shippingRl;
        this.shippingTv = shippingTv;
        this.textView02 = textView02;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.totalPriceTv = totalPriceTv;
        this.view3 = view3;
        this.view30 = view30;
        this.view4 = view4;
    }
}
