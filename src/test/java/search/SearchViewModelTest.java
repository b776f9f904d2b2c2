package search;

import static org.junit.Assert.assertEquals;

import app.model.Custom;
import app.model.Product;
import app.model.SmallSearchBrand;
import app.model.SmallSearchCat;
import app.model.SmallSearchProduct;
import app.model.SmallSearchResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import shop.hyperonline.ShopServerTest;

/** The search screen's view model against the stand-in server: the settings' lists, quick search, results. */
public class SearchViewModelTest extends ShopServerTest {

    private static List<String> names(List<Custom> customs) {
        List<String> out = new ArrayList<>();
        for (Custom custom : customs) out.add(custom.getName());
        return out;
    }

    @Test
    public void opensWithTheHotPopularAndResultSearches() {
        SearchViewModel viewModel = new SearchViewModel(api());
        await(() -> viewModel.listCustoms.getValue() != null && viewModel.resultCustoms.getValue() != null
                && viewModel.searchCustoms.getValue() != null && !viewModel.customsLoading.getValue());
        assertEquals(List.of("rice", "milk"), names(viewModel.listCustoms.getValue()));
        assertEquals(List.of("rice", "juice"), names(viewModel.resultCustoms.getValue()));
        assertEquals(List.of("oil", "cheese", "pasta"), names(viewModel.searchCustoms.getValue()));
    }

    @Test
    public void quickSearchSuggestsProductsBrandsAndCategories() {
        SearchViewModel viewModel = new SearchViewModel(api());
        viewModel.quickSearch("meadow");
        await(() -> viewModel.quickResult.getValue() != null);
        SmallSearchResponse result = viewModel.quickResult.getValue();
        List<String> found = new ArrayList<>();
        for (SmallSearchProduct product : result.getProducts()) found.add(product.getTitle());
        for (SmallSearchBrand brand : result.getBrands()) found.add(brand.getTitle());
        for (SmallSearchCat cat : result.getCats()) found.add(cat.getTitle());
        // Products by title or brand, the brand, and the products' categories.
        assertEquals(List.of("Meadowvale milk 1 l", "Meadowvale white cheese 400 g", "Family breakfast bundle",
                "Meadowvale", "Milk", "Cheese", "Dairy"), found);
    }

    @Test
    public void searchListsTheMatchingProducts() {
        SearchViewModel viewModel = new SearchViewModel(api());
        viewModel.searchProducts("rice");
        await(() -> Boolean.TRUE.equals(viewModel.hasResults.getValue()));
        List<String> titles = new ArrayList<>();
        for (Product product : viewModel.products) titles.add(product.getTitle());
        assertEquals(List.of("Greenfield rice 5 kg", "Basmati rice, loose (kg)"), titles);
        assertEquals(List.of("1", "8"), viewModel.productIds);
    }
}
