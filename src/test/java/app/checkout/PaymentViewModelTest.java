/*
 * Checks that cancelling an already paid order leaves it on the server. The view model loads sale
 * 5001 for token 101, and the cancel call reports its reply through ResultMessageObserver. The
 * test waits on a flag raised in doFinally, then checks that no message was posted and that the
 * sale is still listed.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.l_2;

import app.model.Sale;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The payment result's view model: a paid order is not cancelled (CheckOutActivityTest covers cancelling). */
public class PaymentViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        // AppSession.token is static and would carry into the next test, so it is cleared after
        // each one.
        AppSession.token = null;
    }

    /**
     * Reads the current token's sales with a blocking call; true as soon as one has the given id,
     * false for an empty list.
     */
    private static boolean serverHolds(ShopApi api, String orderId) {
        for (Sale sale : api.getSales(AppSession.token).blockingGet().getSales()) {
            if (sale.getId().equals(orderId)) return true;
        }
        return false;
    }

    /** What the confirm dialog's "cancel order" does (UiCallback kind 7); the flag is raised once the reply is handled. */
    private static AtomicBoolean cancel(PaymentViewModel viewModel) {
        // Raised by doFinally, so it turns true only after the observer has handled the reply,
        // whether it succeeded or failed.
        AtomicBoolean done = new AtomicBoolean();
        l_2.e(ShopApi.Defaults.deleteSale(viewModel.apiService, viewModel.orderId, null, 2, null))
                .doFinally(() -> done.set(true))
                .subscribe(new ResultMessageObserver(viewModel, viewModel.disposables));
        return done;
    }

    @Test
    public void aPaidOrderIsNotCancelled() {
        AppSession.token = "101";
        ShopApi api = api();
        PaymentViewModel viewModel = new PaymentViewModel("ok", "5001", api);
        // The sale arrives on an io thread; await keeps running the main looper until saleLive has
        // a value.
        await(() -> viewModel.saleLive.getValue() != null);
        assertEquals("98000", viewModel.saleLive.getValue().getMablagh());

        AtomicBoolean done = cancel(viewModel);
        await(done::get);
        // The test expects the refusal for a paid order to post no message.
        assertNull(viewModel.messageLive.getValue());
        assertTrue(serverHolds(api, "5001"));
    }
}
