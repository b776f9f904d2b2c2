package regulation;

import static org.junit.Assert.assertEquals;

import app.model.Product;

import java.util.List;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The market-regulation screen's view model against the stand-in server: description, registration, its products. */
public class MarketRegulationViewModelTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    private static MarketRegulationViewModel open(String token) {
        AppSession.token = token;
        MarketRegulationViewModel viewModel = new MarketRegulationViewModel(api());
        await(() -> viewModel.descResult.getValue() != null && viewModel.registerResult.getValue() != null
                && viewModel.products.getValue() != null);
        return viewModel;
    }

    private static int serverCount(ShopApi api, String token, String id) {
        for (Product product : api.getUserBasket(token).blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }

    @Test
    public void aRegisteredUserSeesTheOkTextsAndTheRegulatedProducts() {
        MarketRegulationViewModel viewModel = open("101");
        assertEquals("You are registered", viewModel.descResult.getValue().getOkTitle());
        assertEquals("0", viewModel.registerResult.getValue().getResCode());
        assertEquals(1, viewModel.products.getValue().size());
        assertEquals("Regulated-price sugar 1 kg", viewModel.products.getValue().get(0).getTitle());
    }

    @Test
    public void addingARegulatedProductPutsItInTheServersBasket() {
        MarketRegulationViewModel viewModel = open("101");
        viewModel.changeCount(viewModel.products.getValue().get(0), 1);
        await(() -> viewModel.products.getValue().get(0).getCount() != null);
        assertEquals(Integer.valueOf(1), viewModel.products.getValue().get(0).getCount());
        assertEquals(1, serverCount(api(), "101", "10"));
    }

    @Test
    public void anUnregisteredUserGetsTheNotStateAndCantAdd() {
        MarketRegulationViewModel viewModel = open("103");
        assertEquals("1", viewModel.registerResult.getValue().getResCode());
        assertEquals("Register first", viewModel.descResult.getValue().getNotTitle());

        viewModel.changeCount(viewModel.products.getValue().get(0), 1);
        await(() -> viewModel.errorMessages.getValue() != null);
        assertEquals("Register for regulated prices first", viewModel.errorMessages.getValue().take());
        assertEquals(0, serverCount(api(), "103", "10"));
    }
}
