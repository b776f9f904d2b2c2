package melrivan.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.model.Melrivan;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

import network.ShopApi;

import org.junit.Test;

import shop.hyperonline.ShopServerTest;

/** The melrivan (bundle) screen's view model against the stand-in server. */
public class MelrivanViewModelTest extends ShopServerTest {

    @Test
    public void showsTheBundlesItemsAndTheMelrivanDescription() {
        ShopApi api = api();
        // The product as a list passes it (extra "data").
        Product bundleProduct = api.searchProducts("breakfast", 1).blockingGet().getProducts().get(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bundleProduct);
        MelrivanViewModel viewModel = new MelrivanViewModel(api, bundle);
        await(() -> viewModel.hamyarisState.getValue() != null && viewModel.detailState.getValue() != null);

        List<String> items = new ArrayList<>();
        for (Melrivan item : viewModel.hamyarisState.getValue()) items.add(item.getQuantity() + " " + item.getMeasuringunit() + " " + item.getTitle());
        assertEquals(List.of("4 bottle Meadowvale milk", "1 pack White cheese", "2 pack Butter"), items);
        assertEquals("Cooperative bundles", viewModel.detailState.getValue().getTitle());
        assertEquals("Family breakfast bundle", viewModel.productState.getValue().getTitle());
    }
}
