/*
 * Opens one of two screens from the product detail page, chosen by the action code given at
 * construction. Code 0 starts AddCommentActivity with the current product's id in the "id" extra.
 * Every other code starts AuthActivity.
 */
package app.productdetail.handlers;

import android.content.Intent;
import android.view.View;

import checks.NullChecks;

import app.model.Product;

import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.profile.auth.AuthActivity;

public final class ProductDetailCommentListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailActivity activity;

    public ProductDetailCommentListener(ProductDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ProductDetailActivity this$0 = activity;
                int commentFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, AddCommentActivity.class);
                Product product = this$0.getViewModel().product.getValue();
                // With no product loaded the extra is still added, but it holds null, so the
                // comment screen gets no id.
                intent.putExtra("id", product == null ? null : product.getId());
                this$0.startActivity(intent);
                return;
            default:
                ProductDetailActivity this$02 = activity;
                int authFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.startActivity(new Intent(this$02, AuthActivity.class));
                return;
        }
    }
}
