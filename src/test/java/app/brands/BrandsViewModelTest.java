package app.brands;

import static org.junit.Assert.assertEquals;

import app.model.Brand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import shop.hyperonline.ShopServerTest;

/** The brands screen's view model against the stand-in server. */
public class BrandsViewModelTest extends ShopServerTest {

    @Test
    public void listsAllBrandsWithTheirLinks() {
        BrandsViewModel viewModel = new BrandsViewModel(api());
        // The list arrives and the loading indicator ends.
        await(() -> viewModel.brands.getValue() != null && !viewModel.loading.getValue());
        List<String> titles = new ArrayList<>();
        for (Brand brand : viewModel.brands.getValue()) titles.add(brand.getTitle());
        assertEquals(List.of("Greenfield", "Goldendrop", "Meadowvale", "Sunsip"), titles);
        assertEquals("search.jsp?brand=3&caption=Meadowvale", viewModel.brands.getValue().get(2).getBranch_link());
    }
}
