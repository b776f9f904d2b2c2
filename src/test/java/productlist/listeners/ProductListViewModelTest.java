package productlist.listeners;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.model.EmptyState;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;

/** The product list's view model against the stand-in server: a category's products, sort and filter, none found. */
public class ProductListViewModelTest extends ShopServerTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        AppSession.token = null;
    }

    /** The extras a sub-category tap passes: the link after '?' as path, and the title. */
    private static ProductListViewModel open(String path, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("title", title);
        return new ProductListViewModel(bundle, api());
    }

    private static List<String> ids(List<Product> products) {
        List<String> out = new ArrayList<>();
        for (Product product : products) out.add(product.getId());
        return out;
    }

    @Test
    public void showsTheProductsOfACategoryPath() {
        ProductListViewModel viewModel = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        await(() -> viewModel.getProducts().getValue() != null);
        assertEquals(List.of("1", "2", "7", "8", "10", "11"), ids(viewModel.getProducts().getValue()));
        assertEquals("Greenfield rice 5 kg", viewModel.getProducts().getValue().get(0).getTitle());
        assertEquals("Rice and grains", viewModel.getTitle().getValue());
    }

    @Test
    public void sortAndFilterReloadTheFirstPageWithTheCartCounts() {
        AppSession.token = "101";
        ProductListViewModel viewModel = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        await(() -> viewModel.getProducts().getValue() != null && viewModel.getCartProductIds().contains("2"));

        viewModel.getProducts().setValue(null);
        viewModel.applySortAndFilter(3, -1);
        await(() -> viewModel.getProducts().getValue() != null);
        assertEquals(List.of("2", "10", "1", "7", "8", "11"), ids(viewModel.getProducts().getValue()));
        assertEquals(Integer.valueOf(2), viewModel.getProducts().getValue().get(0).getCount());
        assertEquals(Integer.valueOf(R.string.best_selling), viewModel.getSortLabel().getValue());

        viewModel.getProducts().setValue(null);
        viewModel.applySortAndFilter(-1, 1);
        await(() -> viewModel.getProducts().getValue() != null);
        assertEquals(List.of("1", "8"), ids(viewModel.getProducts().getValue()));
        assertEquals(Integer.valueOf(R.string.superi), viewModel.getFilterLabel().getValue());
    }

    @Test
    public void aPathWithNoProductsShowsTheEmptyState() {
        ProductListViewModel viewModel = open("search=nothingsold", "nothingsold");
        await(() -> viewModel.userState.getValue() != null && viewModel.userState.getValue().isShow());
        assertEquals(new EmptyState(true, R.string.empty_produc, false), viewModel.userState.getValue());
    }
}
