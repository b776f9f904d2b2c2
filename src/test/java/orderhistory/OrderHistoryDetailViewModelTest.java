package orderhistory;

import static org.junit.Assert.assertEquals;

import androidx.emoji2.text.l_2;

import app.model.MessageResponse;
import app.model.Sale;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The order detail screen's view model: a paid order can't be cancelled (ProfileTest covers the screen). */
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
    public void aPaidOrderCantBeCancelled() {
        AppSession.token = "101";
        ShopApi api = api();
        OrderHistoryDetailViewModel viewModel = new OrderHistoryDetailViewModel(api, order(api, "5001"));

        assertEquals("A paid order can't be cancelled", cancel(viewModel).getMessage());
        assertEquals("98000", order(api, "5001").getMablagh());
    }
}
