package app.shop.ui;

import android.view.View;

/**
 * The product-detail cart icon's listener while an item is being added (DispatchClickListener 4):
 * a tap does nothing.
 */
public final class CartIconClickListener implements View.OnClickListener {
    public static final CartIconClickListener INSTANCE = new CartIconClickListener();

    private CartIconClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
