/*
 * Click listener with four shared instances, kinds 0 to 3, whose onClick returns immediately for
 * every kind. Installing any of them leaves a button's taps without effect.
 */
package app.shop.ui;

import android.view.View;


public final class ProductDetailClickListener implements View.OnClickListener {

    public final int kind;

    public ProductDetailClickListener(int kind) {
        this.kind = kind;
    }

    public static final ProductDetailClickListener firstAction = new ProductDetailClickListener(0);

    public static final ProductDetailClickListener secondAction = new ProductDetailClickListener(1);

    public static final ProductDetailClickListener thirdAction = new ProductDetailClickListener(2);

    public static final ProductDetailClickListener fourthAction = new ProductDetailClickListener(3);

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 have their own returns, and kind 3 or any other value returns from default.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
