/*
 * Handles a successful cart products response by bringing the shared basket on
 * MainActivity.Companion, the CartViewModel and MessageBus subscribers in line with it. First,
 * products that are held but missing from the response get a count-cleared copy posted. Then the
 * shared item and id lists are rebuilt from the response, while pending sums the item counts. An
 * absent or empty product list instead empties the cart, sets an empty state and posts a sticky
 * row with id "-1". Both paths end by posting pending as the cart item count.
 */
package app.cart;

import app.model.CartItemCount;
import app.model.CartItemRow;
import app.model.EmptyState;
import app.model.Product;
import app.model.ProductsResponse;

import app.shop.ui.ErrorObserver;

import ta.a_2;

import events.MessageBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;

public final class CartProductsObserver extends ErrorObserver {
    public final CartViewModel viewModel;

    public CartProductsObserver(CartViewModel cartViewModel, a_2 disposables) {
        super(disposables);
        this.viewModel = cartViewModel;
    }

    @Override
    public void onSuccess(Object result) {
        ProductsResponse productsResponse = (ProductsResponse) result;
        // Products that left the basket since it last loaded lose their count on the cards.
        List<String> basketIds = new ArrayList<>();
        if (productsResponse.getProducts() != null) {
            for (Product product : productsResponse.getProducts()) basketIds.add(product.getId());
        }
        // The loop runs over a copy of the shared list, so posting events does not iterate the
        // live list. Example: the basket held A and B and the response holds only B, so A is
        // posted with its count set to null.
        for (Product held : new ArrayList<>(MainActivity.Companion.getCartItems())) {
            if (!basketIds.contains(held.getId())) MessageBus.getDefault().post(held.withCount(null));
        }
        // MainActivity.cartItems and pendingStrings (their ids, at the same index) hold the basket
        // for the home lists' counts.
        MainActivity.Companion.getCartItems().clear();
        MainActivity.Companion.getPendingStrings().clear();
        if (productsResponse.getProducts() != null && !productsResponse.getProducts().isEmpty()) {
            if (productsResponse.getProducts() != null ? !productsResponse.getProducts().isEmpty() : false) {
                this.viewModel.cartItems.setValue(productsResponse.getProducts());
                this.viewModel.recalculateTotals();
            }
            // pending restarts at 0 and becomes the sum of the item counts, with a null count
            // adding nothing. For example, counts 2, null and 3 give 5.
            this.viewModel.pending = 0;
            Iterable iterable = productsResponse.getProducts();
            CartViewModel cartViewModel = this.viewModel;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                MainActivity.Companion.getCartItems().add(product);
                MainActivity.Companion.getPendingStrings().add(product.getId());
                int previous = cartViewModel.pending;
                Integer count = product.getCount();
                cartViewModel.pending = previous + (count != null ? count.intValue() : 0);
                // Each product in the response gets a sticky row event keyed by its id and flagged
                // true.
                MessageBus.getDefault().postSticky(new CartItemRow(product.getId(), true));
                // Cards shown before the basket came take its count (HomeFragment.onChangedItemCart).
                MessageBus.getDefault().post(product);
            }
        } else {
            this.viewModel.cartItems.setValue(new ArrayList<>());
            this.viewModel.recalculateTotals();
            this.viewModel.pending = 0;
            // The empty state is set to show, with the cart-empty message.
            this.viewModel.userState.setValue(new EmptyState(true, R.string.cartEmptyState, false));
        }
        // This is posted on both paths, so subscribers receive 0 when the cart is empty.
        MessageBus.getDefault().post(new CartItemCount(this.viewModel.pending));
        if (!(productsResponse.getProducts() != null && !productsResponse.getProducts().isEmpty())) {
            // The sticky row with id "-1" and flag false is posted only when the response carries
            // no products.
            MessageBus.getDefault().postSticky(new CartItemRow("-1", false));
        }
    }
}
