/*
 * Click handler shared by four product views, chosen by action: 0 for a ProductAdapter large row,
 * 1 for a default card's decrease button, 2 for a cart item's add button, and any other value for
 * a search row's decrease button. Branches 1, 2 and the search branch report the product and the
 * holder's position to the adapter's listener, show a progress view where the count was, and point
 * the tapped button at a static listener so further taps skip this one. Branch 0 reports through
 * onProductClick and, for products that pass its checks, also resets the row's cart views.
 */
package app.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartAdapter;
import app.model.Product;
import app.ui.binding.ItemCartBinding;
import app.ui.binding.ItemSearchBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductRowBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import k4.c_2;

import search.ProductSearchAdapter;

public final class ProductButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object adapter;
    public final Product product;
    public final Object holder;
    public final Object binding;

    /**
     * The holder and binding are typed by action and cast only on click, so a mismatch fails at
     * the first tap.
     */
    public ProductButtonClickListener(RecyclerView.Adapter adapter, Product product, RecyclerView.ViewHolder viewHolder, Object obj2, int i) {
        this.action = i;
        this.adapter = adapter;
        this.product = product;
        this.holder = viewHolder;
        this.binding = obj2;
    }

    /**
     * Fixes action 0 for a large row. The product comes first here, unlike in the general
     * constructor.
     */
    public ProductButtonClickListener(Product product, ProductAdapter productAdapter, ProductAdapter.LargeViewHolder largeViewHolder, ProductRowBinding productRowBinding) {
        this.action = 0;
        this.product = product;
        this.adapter = productAdapter;
        this.holder = largeViewHolder;
        this.binding = productRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Product product = this.product;
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                ProductAdapter.LargeViewHolder largeViewHolder = (ProductAdapter.LargeViewHolder) this.holder;
                ProductRowBinding productRowBinding = (ProductRowBinding) this.binding;
                c_2.k(product, "$product");
                c_2.k(productAdapter, "this$0");
                c_2.k(largeViewHolder, "this$1");
                c_2.k(productRowBinding, "$this_apply");
                // Products flagged marketregulation, melrivan or master, and those rejected by the
                // adviceproduct or remaining checks, skip the row update. They only call
                // onAddClick at the end.
                if (!product.getMarketregulation() && !product.getMelrivan() && !product.getMaster() && !c_2.f(product.getAdviceproduct(), Boolean.TRUE) && !c_2.e(product.getRemaining(), 0.0)) {
                    // remaining is checked again after the exact 0.0 test. A non-null value that
                    // truncates to 0 also takes the plain path below: 0.4 does, since (int) 0.4 is
                    // 0.
                    Double remaining = product.getRemaining();
                    if (remaining == null || ((int) remaining.doubleValue()) != 0) {
                        productAdapter.listener.onProductClick(product, largeViewHolder.getAbsoluteAdapterPosition());
                        // Clears all queued work on the row's handler before its views are reset.
                        largeViewHolder.handler.removeCallbacksAndMessages(null);
                        // With a count, the count text shows only above 0 and the add button only
                        // at 0 or below. A count of 3 shows the text and hides the button, and a
                        // count of 0 does the reverse. The quantity panel is hidden in both cases.
                        if (product.getCount() != null) {
                            ((CardView) productRowBinding.addToCartLayout.container).setVisibility(8);
                            TextView textView = productRowBinding.cartItemCountTv;
                            Integer count = product.getCount();
                            c_2.i(count);
                            textView.setVisibility(count.intValue() > 0 ? 0 : 8);
                            ImageView imageView = productRowBinding.addToCartBtn;
                            Integer count2 = product.getCount();
                            c_2.i(count2);
                            imageView.setVisibility(count2.intValue() <= 0 ? 0 : 8);
                            return;
                        }
                        // With no count, the row goes back to showing its add button alone.
                        productRowBinding.cartItemCountTv.setVisibility(8);
                        productRowBinding.addToCartBtn.setVisibility(0);
                        ((CardView) productRowBinding.addToCartLayout.container).setVisibility(8);
                        return;
                    }
                }
                // Products that fail any check only report the click and leave the row's views as
                // they are.
                productAdapter.listener.onProductClick(product, largeViewHolder.getAbsoluteAdapterPosition());
                return;
            case 1:
                ProductAdapter productAdapter2 = (ProductAdapter) this.adapter;
                Product product2 = this.product;
                ProductAdapter.DefaultViewHolder defaultViewHolder = (ProductAdapter.DefaultViewHolder) this.holder;
                ProductCardBinding productCardBinding = (ProductCardBinding) this.binding;
                int i2 = ProductAdapter.DefaultViewHolder.ITEM_TYPE;
                c_2.k(productAdapter2, "this$0");
                c_2.k(product2, "$product");
                c_2.k(defaultViewHolder, "this$1");
                c_2.k(productCardBinding, "$this_apply");
                // canRefresh is cleared before onDecrease runs, so it is already false if that
                // listener reads it.
                productAdapter2.canRefresh = false;
                productAdapter2.listener.onDecrease(product2, defaultViewHolder.getAbsoluteAdapterPosition());
                defaultViewHolder.handler.removeCallbacksAndMessages(null);
                TextView textView2 = (TextView) productCardBinding.addToCartLayout.countTv;
                textView2.setVisibility(8);
                SpinKitView spinKitView = (SpinKitView) productCardBinding.addToCartLayout.progressBar;
                spinKitView.setVisibility(0);
                // Both count texts are hidden while the spinner shows. After this step, the minus
                // button's taps go to MelrivanClickListener.secondAction.
                productCardBinding.cartItemCountTv.setVisibility(8);
                ((ImageView) productCardBinding.addToCartLayout.decreaseBtn).setOnClickListener(MelrivanClickListener.secondAction);
                return;
            case 2:
                CartAdapter cartAdapter = (CartAdapter) this.adapter;
                Product product3 = this.product;
                CartAdapter.CartItemViewHolder cartItemViewHolder = (CartAdapter.CartItemViewHolder) this.holder;
                ItemCartBinding itemCartBinding = (ItemCartBinding) this.binding;
                int i3 = CartAdapter.CartItemViewHolder.VIEW_TYPE_ITEM;
                c_2.k(cartAdapter, "this$0");
                c_2.k(product3, "$product");
                c_2.k(cartItemViewHolder, "this$1");
                c_2.k(itemCartBinding, "$this_apply");
                CartAdapter.CartItemListener cartItemListener = cartAdapter.listener;
                // Only this branch checks for a missing listener. Without one, the progress view
                // still shows and the button is still re-pointed.
                if (cartItemListener != null) {
                    // This branch uses getAdapterPosition, while the others use
                    // getAbsoluteAdapterPosition.
                    cartItemListener.onAddToCart(product3, cartItemViewHolder.getAdapterPosition());
                }
                // The pending state is recorded on the product itself as well as in the views.
                product3.setProgressBarChangeCount(true);
                itemCartBinding.progress.setVisibility(0);
                // 4 is INVISIBLE, so the label keeps its space and the row does not reflow while
                // the progress view shows.
                itemCartBinding.label.setVisibility(4);
                itemCartBinding.addButton.setOnClickListener(AllActionClickListener.fifthAction);
                return;
            default:
                ProductSearchAdapter productSearchAdapter = (ProductSearchAdapter) this.adapter;
                Product product4 = this.product;
                ProductSearchAdapter.ProductViewHolder productViewHolder = (ProductSearchAdapter.ProductViewHolder) this.holder;
                ItemSearchBinding itemSearchBinding = (ItemSearchBinding) this.binding;
                int i4 = ProductSearchAdapter.ProductViewHolder.ITEM_VIEW_TYPE;
                c_2.k(productSearchAdapter, "this$0");
                c_2.k(product4, "$product");
                c_2.k(productViewHolder, "this$1");
                c_2.k(itemSearchBinding, "$this_apply");
                // deletable is cleared before onRemoveFromCart runs, so it is already false when
                // the listener is called.
                productSearchAdapter.deletable = false;
                productSearchAdapter.listener.onRemoveFromCart(product4, productViewHolder.getAbsoluteAdapterPosition());
                productViewHolder.handler.removeCallbacksAndMessages(null);
                itemSearchBinding.addToCartLayout.cartItemCountTv1.setVisibility(8);
                itemSearchBinding.addToCartLayout.progressBar.setVisibility(0);
                itemSearchBinding.cartItemCountTv.setVisibility(8);
                itemSearchBinding.addToCartLayout.decreaseBtn.setOnClickListener(MixedActionClickListener.sixthAction);
                return;
        }
    }
}
