package app.checkout;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.model.CartSummary;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The checkout view model: a free-transport code (CheckOutActivityTest covers the screen's paths). */
public class CheckOutViewModel2Test extends ShopServerTest {
    /** User 101's basket as the cart sums it: 106000, shipping 15000, payable 121000. */
    private static final CartSummary SUMMARY = new CartSummary(106000, 15000, 0, 0, 121000, 0);

    @After
    public void logOut() {
        AppSession.token = null;
    }

    /** As the cart's Continue starts it: the summary and the transport cost as data2 / data3. */
    private static CheckOutViewModel2 openCheckout() {
        AppSession.token = "101";
        ShopApi api = api();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data2", SUMMARY);
        bundle.putParcelable("data3", api.getTransportCost("101").blockingGet());
        return new CheckOutViewModel2(bundle, api, userRepository(api));
    }

    @Test
    public void aFreeTransportCodeZeroesTheShipping() {
        CheckOutViewModel2 viewModel = openCheckout();
        viewModel.applyDiscount("FREESHIP");
        await(() -> viewModel.message.getValue() != null);
        CartSummary summary = viewModel.checkoutSummary.getValue();
        assertEquals(0, summary.getShipping_cost());
        assertEquals(121000 - 15000, summary.getPayable_price());
        assertEquals(Integer.valueOf(15000), viewModel.shippingCost.getValue());
        assertEquals("FREESHIP", viewModel.couponResult.getValue().getSabadkalaid());
    }
}
