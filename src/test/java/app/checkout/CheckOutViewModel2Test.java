package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import app.model.CartSummary;
import app.model.DeliverDate;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The checkout screen's view model against the stand-in server: user, delivery dates, discount codes. */
public class CheckOutViewModel2Test extends ShopServerTest {
    /** User 101's basket as the cart sums it: 106000, shipping 15000, payable 121000. */
    private static final CartSummary SUMMARY = new CartSummary(106000, 15000, 0, 0, 121000, 0, 0);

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

    private static CartSummary applyCode(CheckOutViewModel2 viewModel, String code) {
        viewModel.applyDiscount(code);
        await(() -> viewModel.message.getValue() != null);
        return viewModel.checkoutSummary.getValue();
    }

    @Test
    public void showsTheUsersAddressAndTheNextSevenDeliveryDays() {
        CheckOutViewModel2 viewModel = openCheckout();
        await(() -> viewModel.user.getValue() != null && viewModel.cartItems.getValue() != null);
        assertEquals("No. 12, Azadi St.", viewModel.user.getValue().getAddress());
        assertEquals(7, viewModel.cartItems.getValue().size());
        DeliverDate first = viewModel.cartItems.getValue().get(0);
        assertEquals(4, first.getTimes().size());
        assertEquals("09:00-12:00", first.getTimes().get(0).getTime());
        assertEquals(15000, viewModel.transportCost);
    }

    @Test
    public void aDiscountCodeLowersThePayable() {
        CheckOutViewModel2 viewModel = openCheckout();
        CartSummary summary = applyCode(viewModel, "OFF10");
        assertEquals("The discount code was applied", viewModel.message.getValue().take());
        // 10 % of 106000.
        assertEquals(10600, summary.getDiscount());
        assertEquals(121000 - 10600, summary.getPayable_price());
        assertEquals(Integer.valueOf(10600), viewModel.discountAmount.getValue());
    }

    @Test
    public void aFreeTransportCodeZeroesTheShipping() {
        CheckOutViewModel2 viewModel = openCheckout();
        CartSummary summary = applyCode(viewModel, "FREESHIP");
        assertEquals(0, summary.getShipping_cost());
        assertEquals(121000 - 15000, summary.getPayable_price());
        assertEquals(Integer.valueOf(15000), viewModel.shippingCost.getValue());
        assertEquals("FREESHIP", viewModel.couponResult.getValue().getSabadkalaid());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePayable() {
        CheckOutViewModel2 viewModel = openCheckout();
        CartSummary summary = applyCode(viewModel, "NOSUCHCODE");
        assertEquals("This discount code is not valid", viewModel.message.getValue().take());
        assertEquals(SUMMARY, summary);
        assertNull(viewModel.couponResult.getValue());
    }
}
