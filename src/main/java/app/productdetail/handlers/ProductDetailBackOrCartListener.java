/*
 * Handles two product detail clicks, chosen by the action code given at construction. Code 0 sends
 * a back press through the activity's OnBackPressedDispatcher. Every other code calls the view
 * model's addProduct. ProductDetailActionListener installs this listener with code 1 on the
 * floating button.
 */
package app.productdetail.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import checks.NullChecks;

import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class ProductDetailBackOrCartListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailActivity activity;

    public ProductDetailBackOrCartListener(ProductDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ProductDetailActivity this$0 = activity;
                int backFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$0, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                this$0.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ProductDetailActivity this$02 = activity;
                int cartFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.getViewModel().addProduct();
                return;
        }
    }
}
