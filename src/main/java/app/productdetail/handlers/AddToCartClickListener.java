/*
 * Handles a click for a bottom sheet that adds the product to the cart. The quantity and stock are
 * copied in when the listener is built and are not read again on click. When the quantity fits
 * within that stock, the sheet is closed and the view model's current product and the quantity go
 * to addToCart. Otherwise a short toast shows the unavailable-product string and the sheet stays
 * open.
 */
package app.productdetail.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import checks.NullChecks;

import android.widget.Toast;

import app.model.Product;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class AddToCartClickListener implements View.OnClickListener {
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
            // The product LiveData must already hold a value, because checkNotNull rejects an
            // empty one before addToCart runs.
            Object product = activity.getViewModel().product.getValue();
            NullChecks.checkNotNull(product);
            viewModel.addToCart((Product) product, quantity);
        } else {
            // Example: quantity 3 and stock 2 land here, so nothing is added and the sheet stays
            // open. Quantity 2 and stock 2 take the add branch instead.
            String string = activity.getString(R.string.not_avaliable_product);
            NullChecks.checkExpression(string, "getString(R.string.not_avaliable_product)");
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        }
    }

    public AddToCartClickListener(int quantity, int stock, BottomSheetDialog bottomSheet, ProductDetailActivity activity) {
        this.quantity = quantity;
        this.stock = stock;
        this.bottomSheet = bottomSheet;
        this.activity = activity;
    }
}
