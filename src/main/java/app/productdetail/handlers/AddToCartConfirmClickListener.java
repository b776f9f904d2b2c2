/*
 * Confirms an add-to-cart choice made in a bottom sheet, using the quantity and stock captured at
 * construction. A quantity within stock dismisses the sheet and sends the view model's current
 * product with that quantity to addToCart. A larger quantity only shows a short toast with the
 * unavailable-product string and leaves the sheet open.
 */
package app.productdetail.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import checks.NullChecks;

import android.widget.Toast;

import app.model.Product;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class AddToCartConfirmClickListener implements View.OnClickListener {
    public final int quantity;
    public final int stock;
    public final BottomSheetDialog bottomSheet;
    public final ProductDetailActivity activity;

    @Override
    public final void onClick(View view) {
        int quantity = this.quantity;
        int stock = this.stock;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        ProductDetailActivity activity = this.activity;
        int flags = ProductDetailActivity.FLAGS;
        NullChecks.checkParameter(bottomSheet, "$bottomSheetDialog");
        NullChecks.checkParameter(activity, "this$0");
        // Adds to the cart only when the stock covers the chosen quantity.
        if ((int) (double) quantity <= stock) {
            bottomSheet.dismiss();
            ProductDetailViewModel viewModel = activity.getViewModel();
            // Needs a non-null product in the view model's LiveData, since checkNotNull fails on
            // an empty value before anything is added.
            Object product = activity.getViewModel().product.getValue();
            NullChecks.checkNotNull(product);
            viewModel.addToCart((Product) product, quantity);
        } else {
            // Example: quantity 5 against stock 4 reaches this branch, so the cart is untouched
            // and the user sees the toast.
            String string = activity.getString(R.string.not_avaliable_product);
            NullChecks.checkExpression(string, "getString(R.string.not_avaliable_product)");
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        }
    }

    public AddToCartConfirmClickListener(int quantity, int stock, BottomSheetDialog bottomSheet, ProductDetailActivity activity) {
        this.quantity = quantity;
        this.stock = stock;
        this.bottomSheet = bottomSheet;
        this.activity = activity;
    }
}
