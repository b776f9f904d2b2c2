package androidx.activity.result;

import android.widget.TextView;

import app.model.Product;

/**
 * Writes a product's cart count into a TextView (an outlined helper of the product rows).
 */
public final class CountTextHelper {
    private CountTextHelper() {
    }

    public static void setCountText(Product product, TextView textView) {
        textView.setText(String.valueOf(product.getCount()));
    }
}
