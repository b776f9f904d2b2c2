/*
 * Observer with two branches, chosen by kind, that both update the CartFragment's cart adapter.
 * Kind 0 removes a product taken from a SingleUse. Any other kind stores a new CartSummary on the
 * adapter and redraws the whole list.
 */
package app.cart;

import androidx.lifecycle.Observer;

import app.model.CartSummary;
import app.model.Product;

import app.shop.ui.SingleUse;

import shop.hyperonline.ui.cart.CartFragment;

public final class CartItemRemovedObserver implements Observer {
    public final int kind;
    public final CartFragment fragment;

    public CartItemRemovedObserver(CartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Removes a deleted product from the cart list.
                CartFragment fragment = this.fragment;
                SingleUse it = (SingleUse) data;
                Product removed = (Product) it.take();
                if (removed != null) {
                    CartAdapter cartAdapter = fragment.getCartAdapter();
                    // indexOf relies on Product equality. A product that is not in the list gives
                    // -1, and nothing is removed or redrawn.
                    int indexOf = cartAdapter.products.indexOf(removed);
                    if (indexOf > -1) {
                        // The item leaves the backing list before notifyItemRemoved, so the
                        // adapter's item count already matches the removal when it is told.
                        cartAdapter.products.remove(indexOf);
                        cartAdapter.notifyItemRemoved(indexOf);
                    }
                }
                return;
            }
            default: {
                // Hands the new cart summary to the adapter once it exists.
                CartFragment fragment2 = this.fragment;
                CartSummary cartSummary = (CartSummary) data;
                // The adapter field is checked directly, so a summary that arrives before the
                // adapter is set is not applied.
                if (fragment2.cartAdapter != null) {
                    CartAdapter cartAdapter2 = fragment2.getCartAdapter();
                    cartAdapter2.cartSummary = cartSummary;
                    cartAdapter2.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
