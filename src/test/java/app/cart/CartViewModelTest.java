/*
 * Drives CartViewModel against the test server. openCart replays the two requests CartFragment
 * makes and waits for their observers to fill the LiveData. The test then presses + on a row
 * already at its limit and checks that both the server's count and the view model's count stay
 * put.
 */
package app.cart;

import static org.junit.Assert.assertEquals;

import androidx.emoji2.text.l_2;

import app.model.Product;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The cart's view model: + past the product's limit (the screen test, CartFragmentTest, covers the rest). */
public class CartViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        // Clears the static session token so the next test starts logged out.
        AppSession.token = null;
    }

    /** What CartFragment's onStart and onResume ask for: the transport cost and the basket. */
    private static CartViewModel openCart(String token) {
        AppSession.token = token;
        CartViewModel viewModel = new CartViewModel(api());
        l_2.e(viewModel.getApiService().getTransportCost(token)).subscribe(new CartSummaryObserver(viewModel, viewModel.disposables));
        l_2.e(viewModel.getApiService().getUserBasket(token)).subscribe(new CartProductsObserver(viewModel, viewModel.disposables));
        // The basket may come back as items or as a user state, so either one ends the wait;
        // shipping info must be set in both cases.
        await(() -> viewModel.shippingInfo.getValue() != null
                && (viewModel.cartItems.getValue() != null || viewModel.userState.getValue() != null));
        return viewModel;
    }

    private static Product row(CartViewModel viewModel, String id) {
        for (Product product : viewModel.cartItems.getValue()) {
            if (product.getId().equals(id)) return product;
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Reads the count straight from the server, 0 when the product is absent, so the test checks
     * what was stored rather than what the view model shows.
     */
    private static int serverCount(ShopApi api, String token, String id) {
        for (Product product : api.getUserBasket(token).blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }

    @Test
    public void plusPastTheLimitShowsTheServersMessageAndKeepsTheCount() {
        ShopApi api = api();
        // Puts 3 of product 3 in user 103's basket, the most the server's message allows, so the
        // next + must be refused.
        api.addToBasket("103", "3", 3).blockingGet();
        CartViewModel viewModel = openCart("103");

        viewModel.updateQuantity(row(viewModel, "3"), 1, 0);
        await(() -> viewModel.errorMessages.getValue() != null);
        assertEquals("You can order at most 3 of this product", viewModel.errorMessages.getValue().take());
        assertEquals(3, serverCount(api, "103", "3"));
        assertEquals(Integer.valueOf(3), viewModel.updatedProduct.getCount());
    }
}
