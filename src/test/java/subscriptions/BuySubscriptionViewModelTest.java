package subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import models.SubscriptionStatus;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The subscription screen's view model against the stand-in server: the pay sheet and its charge code. */
public class BuySubscriptionViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    @Test
    public void aChargeCodeLowersThePayableButNothingMarksThePlanActive() {
        AppSession.token = "101";
        BuySubscriptionViewModel viewModel = new BuySubscriptionViewModel(api());
        assertFalse(viewModel.buy());
        viewModel.selectedPlanId = "6682";
        assertTrue(viewModel.buy());
        assertTrue(viewModel.showPayDialog.getValue().take());

        viewModel.applyDiscount(" GIFT50 ", 200000);
        await(() -> viewModel.discountResult.getValue() != null && !viewModel.discountLoading.getValue());
        assertEquals("50000", viewModel.discountResult.getValue().getPayment());
        assertEquals("GIFT50", viewModel.chargeId);
        assertEquals("The charge code was applied", viewModel.discountSuccess.getValue());
        // The purchase check stays in force: no active subscription.
        assertEquals(new SubscriptionStatus(false, 0), viewModel.subscriptionStatus.getValue());
    }

    @Test
    public void aSpentChargeCodeShowsTheServersMessage() {
        AppSession.token = "101";
        BuySubscriptionViewModel viewModel = new BuySubscriptionViewModel(api());
        viewModel.applyDiscount("USED20", 200000);
        await(() -> viewModel.discountError.getValue() != null);
        assertEquals("This charge code is not valid", viewModel.discountError.getValue());
        assertNull(viewModel.discountResult.getValue());
        assertEquals("", viewModel.chargeId);
    }
}
