/*
 * Drives the category product list through its view binding, which has a row of sections, a row of
 * the chosen section's categories, and the products of the chosen category. The ids helper reads
 * product ids straight from the ProductAdapter and gives an empty list while no adapter is set, so
 * await can poll it from the start. The click helper lays a RecyclerView out by hand before
 * tapping, because holders only exist after layout.
 */
package shop.hyperonline.ui.productlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.shop.ui.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ProductItemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.hyperonline.ShopServerTest;

/** The product list with category rows (nothing in the app opens it; it is started here by its intent). */
public class ProductListWhitCategoryActivityTest extends ShopServerTest {

    @Test
    public void categoryRowsPickTheListedProducts() {
        Intent intent = new Intent(context(), ProductListWhitCategoryActivity.class).putExtra("title", "Groceries");
        ProductListWhitCategoryActivity activity =
                Robolectric.buildActivity(ProductListWhitCategoryActivity.class, intent).setup().get();
        je.ActivityProductListWhitCategoryBinding binding = activity.getBinding();

        // The sections, the first section's categories, and the first category's products in stock.
        await(() -> ids(binding).equals(List.of("1", "2", "8", "10", "11")));
        assertEquals(2, binding.catRv.getAdapter().getItemCount());
        assertEquals(2, binding.childrenCatRv.getAdapter().getItemCount());

        click(binding.childrenCatRv, 1);   // Oils
        // Tapping the second category replaces the products with that category's single product,
        // 3.
        await(() -> ids(binding).equals(List.of("3")));

        click(binding.catRv, 1);           // Dairy and drinks: its first category, Dairy, in stock
        await(() -> ids(binding).equals(List.of("4", "5", "9")));
        assertEquals("Groceries", binding.titleToolbar.getText().toString());
    }

    @Test
    public void theAddButtonPutsTheProductInTheBasket() {
        logIn("09120000001", "101", "Test user");
        Intent intent = new Intent(context(), ProductListWhitCategoryActivity.class).putExtra("title", "Groceries");
        ProductListWhitCategoryActivity activity =
                Robolectric.buildActivity(ProductListWhitCategoryActivity.class, intent).setup().get();
        je.ActivityProductListWhitCategoryBinding binding = activity.getBinding();
        await(() -> ids(binding).equals(List.of("1", "2", "8", "10", "11")));

        binding.rvProductList.measure(0, 0);
        binding.rvProductList.layout(0, 0, 1000, 4000);
        // This screen's adapter binds its rows with SmallViewHolder, whose binding exposes the add
        // button; the 4000-pixel layout above gives the first row a holder.
        ProductItemBinding row = ((ProductAdapter.SmallViewHolder)
                binding.rvProductList.findViewHolderForAdapterPosition(0)).binding;
        row.addToCartBtn.performClick();   // Greenfield rice 5 kg
        // The check is on the server: the wait ends once product 1 shows in user 101's basket.
        await(() -> api().getUserBasket("101").blockingGet().getProducts().stream().anyMatch(p -> p.getId().equals("1")));
    }

    private static void click(RecyclerView rv, int position) {
        // A measure spec of 0 means an unspecified size; the 1000 by 1000 layout then creates
        // holders for the first positions, which findViewHolderForAdapterPosition needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<String> ids(je.ActivityProductListWhitCategoryBinding binding) {
        List<String> ids = new ArrayList<>();
        ProductAdapter adapter = (ProductAdapter) binding.rvProductList.getAdapter();
        if (adapter != null) for (Product p : adapter.products) ids.add(p.getId());
        return ids;
    }
}
