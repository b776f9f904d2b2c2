package search;

import android.view.View;

import app.model.Product;
import app.ui.binding.ItemSearchBinding;

/**
 * Kind 0: the add button of a search result row (adapter, product, holder, binding). It marks the
 * row deletable, asks the screen to add the product and shows the row's spinner until the partial
 * bind with the new count arrives. (Kind 1, SignUpFragment's edit button, is the sign-up screen's.)
 */
public final class ProductTapListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ProductTapListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProductSearchAdapter adapter = (ProductSearchAdapter) first;
        Product product = (Product) second;
        ProductSearchAdapter.ProductViewHolder holder = (ProductSearchAdapter.ProductViewHolder) third;
        ItemSearchBinding binding = (ItemSearchBinding) fourth;
        adapter.deletable = true;
        adapter.listener.onAddToCart(product, holder.getAbsoluteAdapterPosition());
        binding.addToCartBtn.setVisibility(View.GONE);
        binding.addToCartLayout.addToCartLayout.setVisibility(View.VISIBLE);
        binding.addToCartLayout.cartItemCountTv1.setVisibility(View.GONE);
        binding.addToCartLayout.progressBar.setVisibility(View.VISIBLE);
    }
}
