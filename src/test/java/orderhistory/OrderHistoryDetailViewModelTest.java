package orderhistory;

import static org.junit.Assert.assertEquals;

import androidx.emoji2.text.l_2;

import app.model.MessageResponse;
import app.model.Sale;
import app.model.SaleDetail;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The order detail screen's view model against the stand-in server: the order's lines, cancelling it. */
public class OrderHistoryDetailViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    /** The order as the order history passes it (extra "data"), or null when the server has none by that id. */
    private static Sale order(ShopApi api, String id) {
        for (Sale sale : api.getSales(AppSession.token).blockingGet().getSales()) {
            if (sale.getId().equals(id)) return sale;
        }
        return null;
    }

    /** What the confirm dialog's "cancel order" does (UiCallback's last kind). */
    private static MessageResponse cancel(OrderHistoryDetailViewModel viewModel) {
        l_2.e(ShopApi.Defaults.deleteSale(viewModel.getApi(), viewModel.order.getValue().getId(), null, 2, null))
                .subscribe(new OrderResultObserver(viewModel, viewModel.disposables));
        await(() -> viewModel.getCancelResult().getValue() != null);
        return viewModel.getCancelResult().getValue();
    }

    @Test
    public void showsTheOrdersLines() {
        AppSession.token = "101";
        ShopApi api = api();
        OrderHistoryDetailViewModel viewModel = new OrderHistoryDetailViewModel(api, order(api, "5001"));
        await(() -> viewModel.getItems().getValue() != null);
        SaleDetail spaghetti = viewModel.getItems().getValue().get(0);
        SaleDetail milk = viewModel.getItems().getValue().get(1);
        assertEquals("Spaghetti 700 g 1 38000", spaghetti.getProduct() + " " + spaghetti.getQuantity() + " " + spaghetti.getMablagh());
        assertEquals("Meadowvale milk 1 l 2 60000", milk.getProduct() + " " + milk.getQuantity() + " " + milk.getMablagh());
    }

    @Test
    public void cancelDeletesAnUnpaidOrderOnTheServer() {
        AppSession.token = "102";
        ShopApi api = api();
        api.addToBasket("102", "2", 1).blockingGet();
        String id = String.valueOf(api.submitPaymentWithType("102", "Tehran", "Tehran", "1234567890",
                "No. 3, Enghelab St.", "1", "", "", false, "", "", "1.4.2").blockingGet().getSalesid());
        OrderHistoryDetailViewModel viewModel = new OrderHistoryDetailViewModel(api, order(api, id));

        assertEquals("0", cancel(viewModel).getResCode());
        assertEquals(null, order(api, id));
    }

    @Test
    public void aPaidOrderCantBeCancelled() {
        AppSession.token = "101";
        ShopApi api = api();
        OrderHistoryDetailViewModel viewModel = new OrderHistoryDetailViewModel(api, order(api, "5001"));

        assertEquals("A paid order can't be cancelled", cancel(viewModel).getMessage());
        assertEquals("98000", order(api, "5001").getMablagh());
    }
}
