/*
 * Checks that a charge code the server treats as spent leaves an error message in discountError,
 * no discountResult and an empty chargeId.
 */
package subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The subscription screen's view model: a spent charge code (BuySubscriptionActivityTest covers the screen). */
public class BuySubscriptionViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    @Test
    public void aSpentChargeCodeShowsTheServersMessage() {
        AppSession.token = "101";
        BuySubscriptionViewModel viewModel = new BuySubscriptionViewModel(api());
        viewModel.applyDiscount("USED20", 200000);
        // applyDiscount answers asynchronously, so the test waits for the error to be posted
        // before reading the three values.
        await(() -> viewModel.discountError.getValue() != null);
        assertEquals("This charge code is not valid", viewModel.discountError.getValue());
        assertNull(viewModel.discountResult.getValue());
        assertEquals("", viewModel.chargeId);
    }
}
