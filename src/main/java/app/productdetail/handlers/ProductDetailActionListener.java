/*
 * Carries out one of three product detail actions, chosen by the action code given at
 * construction. Code 0 registers the product through addProduct. It then switches the floating
 * button to a cancel-notify label and a notifications-off icon, and hands the button's next click
 * to ProductDetailBackOrCartListener with action 1. Code 1 opens the dialer with a fixed tel: URI.
 * Any other code opens the cart sheet for the view model's current product.
 */
package app.productdetail.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.ProductDetailBinding;

import checks.NullChecks;

import app.model.Product;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class ProductDetailActionListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailActivity activity;

    public ProductDetailActionListener(ProductDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ProductDetailActivity this$0 = activity;
                int notifyFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$0, "this$0");
                // addProduct runs before any binding check, so a missing binding fails only after
                // the product has been registered.
                this$0.getViewModel().addProduct();
                ProductDetailBinding productDetailBinding = this$0.binding;
                // Each step re-reads the binding field and fails with
                // throwUninitialized("binding") if it is null at that point.
                if (productDetailBinding != null) {
                    productDetailBinding.fab.setText(this$0.getString(R.string.cancel_notify_on_available_product));
                    ProductDetailBinding productDetailBinding2 = this$0.binding;
                    if (productDetailBinding2 != null) {
                        productDetailBinding2.fab.setIconResource(R.drawable.ic_baseline_notifications_off_24);
                        ProductDetailBinding productDetailBinding3 = this$0.binding;
                        if (productDetailBinding3 != null) {
                            // The replacement listener's non-zero branch calls addProduct, so the
                            // button's next tap goes back to the view model.
                            productDetailBinding3.fab.setOnClickListener(new ProductDetailBackOrCartListener(this$0, 1));
                            return;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            case 1:
                ProductDetailActivity this$02 = activity;
                int dialFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$02, "this$0");
                // ACTION_DIAL only fills in the dialer; the user still has to place the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:09000000000"));
                this$02.startActivity(intent);
                return;
            default:
                ProductDetailActivity this$03 = activity;
                int sheetFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$03, "this$0");
                // showCartSheet is given the current product, which must be non-null for
                // checkNotNull to pass.
                Object product = this$03.getViewModel().product.getValue();
                NullChecks.checkNotNull(product);
                this$03.showCartSheet((Product) product);
                return;
        }
    }
}
