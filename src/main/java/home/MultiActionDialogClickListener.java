package home;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import app.model.Product;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

/**
 * A button of a product-detail bottom sheet; `kind` says which. 3: the retail "buy" button of the
 * add-to-cart sheet (ActionClickListener 5): close the sheet, then add one unit of the product.
 */
public final class MultiActionDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ProductDetailActivity activity;
    public final int kind;

    public MultiActionDialogClickListener(Dialog dialog, ProductDetailActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Object product = this.activity.getViewModel().product.getValue();
        Objects.requireNonNull(product);
        this.activity.getViewModel().addToCart((Product) product, 1);
    }
}
