package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The payment result screen's view model against the stand-in server: the order, and cancelling it. */
public class PaymentViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    private static boolean serverHolds(ShopApi api, String orderId) {
        for (Sale sale : api.getSales(AppSession.token).blockingGet().getSales()) {
            if (sale.getId().equals(orderId)) return true;
        }
        return false;
    }

    /** What the confirm dialog's "cancel order" does (UiCallback kind 7); the flag is raised once the reply is handled. */
    private static AtomicBoolean cancel(PaymentViewModel viewModel) {
        AtomicBoolean done = new AtomicBoolean();
        l_2.e(ShopApi.Defaults.deleteSale(viewModel.apiService, viewModel.orderId, null, 2, null))
                .doFinally(() -> done.set(true))
                .subscribe(new ResultMessageObserver(viewModel, viewModel.disposables));
        return done;
    }

    @Test
    public void showsThePlacedOrderAndCancelDeletesItOnTheServer() {
        AppSession.token = "102";
        ShopApi api = api();
        api.addToBasket("102", "5", 1).blockingGet();
        String orderId = String.valueOf(api.submitPaymentWithType("102", "Tehran", "Tehran", "1234567890",
                "No. 3, Enghelab St.", "1", "", "", false, "", "", "1.4.2").blockingGet().getSalesid());
        PaymentViewModel viewModel = new PaymentViewModel("ok", orderId, api);
        await(() -> viewModel.saleLive.getValue() != null);
        assertEquals("to be paid on delivery", viewModel.saleLive.getValue().getStatus());
        // 85000 less 15 %, and 15000 shipping.
        assertEquals("87250", viewModel.saleLive.getValue().getMablagh());

        cancel(viewModel);
        await(() -> viewModel.messageLive.getValue() != null);
        assertEquals("Your order was cancelled", viewModel.messageLive.getValue());
        assertFalse(serverHolds(api, orderId));
    }

    @Test
    public void aPaidOrderIsNotCancelled() {
        AppSession.token = "101";
        ShopApi api = api();
        PaymentViewModel viewModel = new PaymentViewModel("ok", "5001", api);
        await(() -> viewModel.saleLive.getValue() != null);
        assertEquals("98000", viewModel.saleLive.getValue().getMablagh());

        AtomicBoolean done = cancel(viewModel);
        await(done::get);
        assertNull(viewModel.messageLive.getValue());
        assertTrue(serverHolds(api, "5001"));
    }
}
