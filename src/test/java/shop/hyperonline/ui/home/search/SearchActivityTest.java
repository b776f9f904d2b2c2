/*
 * Drives the search screen with user 101 logged in, checking its lists against the server's data
 * and basket. The start helper logs in and builds the screen. searched then types a query, taps
 * search and waits for results. row lays the list out so a holder exists, settled reads the first
 * result's stepper, next returns the class of the next started activity, and basketCount asks the
 * server. The tests cover the empty-query lists, quick matches while typing, basket steps from
 * result rows, a change that fails while the server is stopped, the request-a-product dialog and
 * closing.
 */
package shop.hyperonline.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shopserver.ShopServer;

/** The search screen from the app's start (user 101 logged in) against the stand-in server. */
public class SearchActivityTest extends ShopServerTest {

    private static SearchActivity start() {
        logIn("09120000001", "101", "Test user");
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static int count(SearchActivity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // -1 means the list has no adapter at all, which differs from an empty one; the check
        // after clearing the query relies on this.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(SearchActivity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // Without this layout pass findViewHolderForAdapterPosition returns null for rows not yet
        // created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first result row shows count and its stepper, with no change still on its way. */
    private static boolean settled(SearchActivity a, String count) {
        View row = row(a, R.id.products_rv, 0);
        // Settled needs the stepper shown, the spinner hidden and the count text equal, so a
        // change still in flight is not mistaken for its result.
        return row.findViewById(R.id.increase_btn).isShown() && !row.findViewById(R.id.progressBar).isShown()
                && count.equals(((TextView) row.findViewById(R.id.cart_item_count_tv1)).getText().toString());
    }

    private static String next(SearchActivity a) {
        // Each call consumes one started intent, so calls in sequence match the clicks in the
        // order they were made.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static SearchActivity searched(String text) {
        SearchActivity a = start();
        ((EditText) a.findViewById(R.id.search_et)).setText(text);
        a.findViewById(R.id.search_iv).performClick();
        await(() -> count(a, R.id.products_rv) > 0);
        return a;
    }

    private static int basketCount(String id) {
        for (Product product : api().getUserBasket("101").blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }

    @Test
    public void typingListsQuickMatchesAndAnEmptyQueryTheLatestSearches() {
        SearchActivity a = start();
        // With an empty query the screen fills three lists: 3 suggestions, 2 latest searches and 2
        // results.
        await(() -> count(a, R.id.customs_rv) == 3 && count(a, R.id.latest_rv) == 2 && count(a, R.id.results_rv) == 2);
        ((EditText) a.findViewById(R.id.search_et)).setText("meadow");
        await(() -> count(a, R.id.small_products_rv) > 0);
        assertEquals(3, count(a, R.id.small_products_rv));
        assertEquals(1, count(a, R.id.recycler));
        assertEquals(3, count(a, R.id.cats_rv));
        ((EditText) a.findViewById(R.id.search_et)).setText("");
        // Clearing the text removes the quick-match adapter at once, without a wait.
        assertEquals(-1, count(a, R.id.small_products_rv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.customs_rv).getVisibility());
    }

    @Test
    public void rowsAddToTheBasketAndOpenTheirScreens() {
        SearchActivity a = searched("rice");
        row(a, R.id.products_rv, 0).findViewById(R.id.add_to_cart_btn).performClick();
        // Both the server's basket and the row must agree before the next tap, or that tap could
        // land on a row still updating.
        await(() -> basketCount("1") == 1 && settled(a, "1"));
        row(a, R.id.products_rv, 0).findViewById(R.id.increase_btn).performClick();
        await(() -> basketCount("1") == 2 && settled(a, "2"));
        row(a, R.id.products_rv, 0).findViewById(R.id.decrease_btn).performClick();
        await(() -> basketCount("1") == 1);
        row(a, R.id.products_rv, 0).performClick();
        assertEquals(ProductDetailActivity.class.getName(), next(a));

        ((EditText) a.findViewById(R.id.search_et)).setText("meadow");
        await(() -> count(a, R.id.small_products_rv) == 3 && count(a, R.id.recycler) == 1);
        row(a, R.id.recycler, 0).performClick();
        assertEquals(ProductListActivity.class.getName(), next(a));
        row(a, R.id.cats_rv, 0).performClick();
        assertEquals(ProductListActivity.class.getName(), next(a));
        row(a, R.id.small_products_rv, 0).performClick();
        assertEquals(ProductDetailActivity.class.getName(), next(a));

        ((EditText) a.findViewById(R.id.search_et)).setText("");
        await(() -> count(a, R.id.latest_rv) == 2);
        // Row 1 of the latest searches is "milk": tapping it fills the search box and runs that
        // search.
        row(a, R.id.latest_rv, 1).performClick();
        assertEquals("milk", ((EditText) a.findViewById(R.id.search_et)).getText().toString());
        await(() -> count(a, R.id.products_rv) > 0
                && ((TextView) row(a, R.id.products_rv, 0).findViewById(R.id.product_title)).getText().toString().contains("milk"));
    }

    @Test
    public void rowsShowAndChangeTheBasketsCountsAndAFailedChangeKeepsItsCount() {
        SearchActivity a = searched("spaghetti");
        // Product 2 may already be in the seeded basket, so the expected counts are taken relative
        // to what the server holds now.
        int held = basketCount("2");
        await(() -> {
            TextView count = row(a, R.id.products_rv, 0).findViewById(R.id.cart_item_count_tv);
            return count.isShown() && String.valueOf(held).equals(count.getText().toString());
        });
        row(a, R.id.products_rv, 0).findViewById(R.id.cart_item_count_tv).performClick();
        row(a, R.id.products_rv, 0).findViewById(R.id.increase_btn).performClick();
        await(() -> basketCount("2") == held + 1 && settled(a, String.valueOf(held + 1)));

        // A change that fails on the way ends its spinner and keeps the count.
        int port = server.port();
        server.stop();
        row(a, R.id.products_rv, 0).findViewById(R.id.increase_btn).performClick();
        // While the server is down the increase fails, so the row must return to its previous
        // count with no spinner.
        await(() -> settled(a, String.valueOf(held + 1)));
        // The restart from the same data file leaves the server running for the tests after this
        // one.
        server = ShopServer.start(port, Paths.get("stubs/shop-data.json"));
    }

    @Test
    public void searchShowsTheFullResultList() {
        SearchActivity a = searched("rice");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(a, R.id.products_rv); i++) {
            titles.add(((TextView) row(a, R.id.products_rv, i).findViewById(R.id.product_title)).getText().toString());
        }
        // Both titles and their order are fixed by the server's search result.
        assertEquals(List.of("Greenfield rice 5 kg", "Basmati rice, loose (kg)"), titles);
    }

    @Test
    public void requestAProductSendsTitleAndMobileAndRefusesAnEmptyTitleOrMobile() {
        SearchActivity a = start();
        a.findViewById(R.id.request_product_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // bottom_sheet_create_playlist is the dialog's submit button; with an empty title it is
        // refused by a toast.
        dialog.findViewById(R.id.bottom_sheet_create_playlist).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.please_add_product_title)));

        // Without a mobile nothing is sent: only the app's own message shows.
        a.findViewById(R.id.request_product_tv).performClick();
        Dialog noMobile = ShadowDialog.getLatestDialog();
        ((EditText) noMobile.findViewById(R.id.product_title_et)).setText("Brown rice");
        noMobile.findViewById(R.id.bottom_sheet_create_playlist).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.please_add_mobile)));
        // The toast count is taken after the refused submit, so the +1 check below proves that
        // only the recorded request produced a reply.
        int shown = ShadowToast.shownToastCount();

        a.findViewById(R.id.request_product_tv).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.product_title_et)).setText("Brown rice");
        ((EditText) second.findViewById(R.id.mobile_et)).setText("09120000001");
        second.findViewById(R.id.bottom_sheet_create_playlist).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().contains("Your request was recorded"));
        // Only the recorded request's reply came: the one without a mobile never went out.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void closeReturns() {
        SearchActivity a = start();
        a.findViewById(R.id.close_iv).performClick();
        assertTrue(a.isFinishing());
    }
}
