package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.emoji2.text.l_2;

import app.model.CartSummary;
import app.model.EmptyState;
import app.model.Product;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;

/** The cart tab's view model against the stand-in server: the basket, + and -, delete. */
public class CartViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    /** What CartFragment's onStart and onResume ask for: the transport cost and the basket. */
    private static CartViewModel openCart(String token) {
        AppSession.token = token;
        CartViewModel viewModel = new CartViewModel(api());
        l_2.e(viewModel.getApiService().getTransportCost(token)).subscribe(new CartSummaryObserver(viewModel, viewModel.disposables));
        l_2.e(viewModel.getApiService().getUserBasket(token)).subscribe(new CartProductsObserver(viewModel, viewModel.disposables));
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

    private static int serverCount(ShopApi api, String token, String id) {
        for (Product product : api.getUserBasket(token).blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }

    @Test
    public void basketListsItsRowsAndTheSummaryWithShipping() {
        CartViewModel viewModel = openCart("101");
        assertEquals(2, viewModel.cartItems.getValue().size());
        assertEquals("Spaghetti 700 g", row(viewModel, "2").getTitle());
        assertEquals(Integer.valueOf(2), row(viewModel, "2").getCount());
        assertEquals("76000", row(viewModel, "2").getPrice());
        // 2 x 38000 + 30000 = 106000, below the free-delivery 300000: shipping 15000.
        assertEquals(new CartSummary(106000, 15000, 0, 0, 121000, 0, 0), viewModel.summary.getValue());
        assertEquals(Integer.valueOf(300000 - 106000), viewModel.shippingCostEvent.getValue().take());
        assertEquals(3, viewModel.pending);
    }

    @Test
    public void anEmptyBasketShowsTheEmptyState() {
        CartViewModel viewModel = openCart("102");
        assertNull(viewModel.cartItems.getValue());
        assertEquals(new EmptyState(true, R.string.cartEmptyState, false), viewModel.userState.getValue());
    }

    @Test
    public void plusAndMinusChangeTheCountOnTheServerAndInTheRow() {
        CartViewModel viewModel = openCart("101");
        ShopApi api = viewModel.getApiService();
        int before = serverCount(api, "101", "4");

        viewModel.updateQuantity(row(viewModel, "4"), 1, 7);
        await(() -> viewModel.resultEvent.getValue() != null);
        assertEquals(before + 1, serverCount(api, "101", "4"));
        assertEquals(Integer.valueOf(7), viewModel.resultEvent.getValue().take());
        Product raised = viewModel.updatedProduct;
        assertEquals(Integer.valueOf(before + 1), raised.getCount());
        assertEquals(String.valueOf(30000 * (before + 1)), raised.getPrice());

        viewModel.resultEvent.setValue(null);
        viewModel.updateQuantity(raised, -1, 7);
        await(() -> viewModel.resultEvent.getValue() != null);
        assertEquals(before, serverCount(api, "101", "4"));
        assertEquals(Integer.valueOf(before), viewModel.updatedProduct.getCount());
    }

    @Test
    public void plusPastTheLimitShowsTheServersMessageAndKeepsTheCount() {
        ShopApi api = api();
        api.addToBasket("103", "3", 3).blockingGet();
        CartViewModel viewModel = openCart("103");

        viewModel.updateQuantity(row(viewModel, "3"), 1, 0);
        await(() -> viewModel.errorMessages.getValue() != null);
        assertEquals("You can order at most 3 of this product", viewModel.errorMessages.getValue().take());
        assertEquals(3, serverCount(api, "103", "3"));
        assertEquals(Integer.valueOf(3), viewModel.updatedProduct.getCount());
    }

    @Test
    public void deleteRemovesTheRowFromTheServersBasket() {
        ShopApi api = api();
        api.addToBasket("103", "5", 1).blockingGet();
        CartViewModel viewModel = openCart("103");
        Product cheese = row(viewModel, "5");

        viewModel.removeFromCart(cheese);
        await(() -> viewModel.productEvent.getValue() != null);
        assertEquals(cheese, viewModel.productEvent.getValue().take());
        assertEquals(0, serverCount(api, "103", "5"));
        assertFalse(viewModel.loading.getValue());
    }
}
