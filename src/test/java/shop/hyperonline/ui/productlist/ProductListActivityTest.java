/*
 * Drives the product list screen under Robolectric against the test server that ShopServerTest
 * provides, with user 101 logged in before each test and the static token cleared after it. Every
 * test builds the activity from an intent holding one source extra and a title, then waits for the
 * list before reading anything. listOf polls until the adapter has the expected count and position
 * 0 has a bound holder, which lets card and text reach holders and views without null checks. The
 * checks cover card titles and cart badges, the sort and filter labels, the empty state, the
 * server's basket and the activities a tap starts.
 */
package shop.hyperonline.ui.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.search.SearchActivity;

/** The product list opened as a sub-category tap (and the other callers) open it (logged in as user 101, basket 2 x2, 4 x1). */
public class ProductListActivityTest extends ShopServerTest {

    @Before
    public void logInTheSeedUser() {
        logIn("09120000001", "101", "Test user");
    }

    @After
    public void logOut() {
        // AppSession.token is static, so leaving it set would carry this login into whatever test
        // runs next in the same process.
        AppSession.token = null;
    }

    private static ProductListActivity open(String path, String title) {
        Intent intent = new Intent(context(), ProductListActivity.class).putExtra("path", path).putExtra("title", title);
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    private static RecyclerView listOf(ProductListActivity activity, int size) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The count alone is not enough: findViewHolderForAdapterPosition gives null until the
        // list has been laid out, so the wait also needs a holder at position 0.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View card(RecyclerView list, int position) {
        // This only works for a position that has a holder; a position that was never laid out
        // gives null here, and the call then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void eachWayOfOpeningShowsItsProductsInTwoColumnsWithCartCounts() {
        ProductListActivity activity = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        RecyclerView list = listOf(activity, 6);
        // Spaghetti is product 2, which the seeded basket holds twice; the badge is awaited rather
        // than read at once, because cards can show before their count does.
        await(() -> "2".equals(text(card(list, 1), R.id.cart_item_count_tv)));
        assertEquals("Rice and grains", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Greenfield rice 5 kg", text(card(list, 0), R.id.product_title));
        assertEquals("Spaghetti 700 g", text(card(list, 1), R.id.product_title));
        assertEquals(View.VISIBLE, card(list, 1).findViewById(R.id.cart_item_count_tv).getVisibility());

        ProductListActivity none = open("search=nothingsold", "nothingsold");
        // A search with no match shows a view tagged empty_state instead of cards, so the lookup
        // searches the whole window by tag.
        await(() -> none.getWindow().getDecorView().findViewWithTag("empty_state") != null);
        View empty = none.getWindow().getDecorView().findViewWithTag("empty_state");
        assertEquals(none.getString(R.string.empty_produc), text(empty, R.id.emptyStateMessageTv));

        // The cart's "delete & related" (path2), the melrivan list (path3), a sort type (data), a home "view all" (array_data)
        String[][] ways = {{"path2", "id=1", "5", "Spaghetti 700 g", "all1"}, {"path3", "api/other/melrivan/getProducts.jsp", "1",
                "Family breakfast bundle", "all1"}, {"data", "new", "11", "Pasta shells 500 g", "latest"}};
        // Each row holds the extra's name, its value, the expected card count, the first card's
        // title and the name of the string resource the sort label should show. The extra's name
        // is also sent as the title, so the title bar can be checked against it.
        for (String[] way : ways) {
            Intent intent = new Intent(context(), ProductListActivity.class).putExtra(way[0], way[1]).putExtra("title", way[0]);
            ProductListActivity other = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
            RecyclerView products = listOf(other, Integer.parseInt(way[2]));
            assertEquals(way[3], text(card(products, 0), R.id.product_title));
            assertEquals(way[0], ((TextView) other.findViewById(R.id.title_text)).getText().toString());
            // getIdentifier resolves the resource by name at run time and gives 0 if no string has
            // that name, which getString then rejects by throwing.
            int label = other.getResources().getIdentifier(way[4], "string", other.getPackageName());
            assertEquals(other.getString(label), ((TextView) other.findViewById(R.id.sort_tv)).getText().toString());
        }
        // The given list is user 101's server basket, products 2 and 4, so the screen shows
        // exactly those two cards, with Spaghetti first and its badge at 2.
        ArrayList<Product> given = new ArrayList<>(api().getUserBasket("101").blockingGet().getProducts());
        Intent intent = new Intent(context(), ProductListActivity.class).putParcelableArrayListExtra("array_data", given).putExtra("title", "Best selling");
        RecyclerView givenList = listOf(Robolectric.buildActivity(ProductListActivity.class, intent).setup().get(), 2);
        assertEquals("Spaghetti 700 g", text(card(givenList, 0), R.id.product_title));
        assertEquals("2", text(card(givenList, 0), R.id.cart_item_count_tv));
    }

    @Test
    public void sortAndFilterReloadTheFirstPage() {
        ProductListActivity activity = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        listOf(activity, 6);
        activity.findViewById(R.id.sort_btn).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // This picks the fourth sort entry; afterwards the same six products come back, with
        // Spaghetti first and the best_selling label.
        sort.getListView().performItemClick(null, 3, 3);
        // listOf runs inside the wait so that each poll checks the page loaded again after the
        // sort.
        await(() -> "Spaghetti 700 g".equals(text(card(listOf(activity, 6), 0), R.id.product_title)));
        assertEquals(activity.getString(R.string.best_selling), ((TextView) activity.findViewById(R.id.sort_tv)).getText().toString());

        activity.findViewById(R.id.filter_btn).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second filter entry, labelled superi, narrows the list to two products.
        filter.getListView().performItemClick(null, 1, 1);
        RecyclerView superi = listOf(activity, 2);
        assertEquals("Greenfield rice 5 kg", text(card(superi, 0), R.id.product_title));
        assertEquals(activity.getString(R.string.superi), ((TextView) activity.findViewById(R.id.filter_tv)).getText().toString());

        // "Major discount" finds none here: only the empty state shows; "Not super" then shows its products.
        activity.findViewById(R.id.filter_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        await(() -> activity.getWindow().getDecorView().findViewWithTag("empty_state") != null);
        assertTrue(activity.getWindow().getDecorView().findViewWithTag("empty_state").isShown());
        // The list itself is hidden, not just emptied, while the empty state shows.
        assertEquals(View.GONE, superi.getVisibility());
        activity.findViewById(R.id.filter_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("Spaghetti 700 g", text(card(listOf(activity, 4), 0), R.id.product_title));
        // Choosing the third entry must undo both: four products show, the list is visible again
        // and the empty state is hidden.
        assertTrue(superi.isShown() && !activity.getWindow().getDecorView().findViewWithTag("empty_state").isShown());
    }

    @Test
    public void addToCartChangesTheServersBasketAndTheCardAndATapOpensTheProduct() {
        ProductListActivity activity = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        RecyclerView list = listOf(activity, 6);
        card(list, 0).findViewById(R.id.add_to_cart_btn).performClick();
        // Greenfield rice, product 1, is not in the seeded basket, so one tap makes its badge read
        // 1.
        await(() -> "1".equals(text(card(list, 0), R.id.cart_item_count_tv)));
        List<String> basket = new ArrayList<>();
        // Each basket line becomes id, then x, then count, so 1x1 means product 1 once; the whole
        // list serves as the failure message.
        for (Product p : api().getUserBasket("101").blockingGet().getProducts()) basket.add(p.getId() + "x" + p.getCount());
        assertTrue(basket.toString(), basket.contains("1x1"));

        card(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the product as its id string, here product 2 from the second
        // card.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void toolbarSearchOpensTheSearchScreenAndBackCloses() {
        ProductListActivity activity = open("cat=10&caption=Rice%20and%20grains", "Rice and grains");
        activity.findViewById(R.id.search_btn).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
