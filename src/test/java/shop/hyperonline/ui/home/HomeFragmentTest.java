/*
 * Tests HomeFragment inside MainActivity against a ShopServer run by the ShopServerTest base. The
 * cases cover loading every home list, the error state and retry after the server stops, the
 * update sheet for a newer server version, taps that open other screens, and basket changes on
 * product cards and the badge. start logs user 101 in and takes the HomeFragment from the nav
 * host. loaded blocks until every list has rows and the view model's values are set. clickRow lays
 * a list out so a row holder exists before clicking. next, position, product and basketCount read
 * the started intent, a ProductAdapter's products and the server's basket, which the assertions
 * compare.
 */
package shop.hyperonline.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.brands.BrandsActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;
import shop.hyperonline.ui.home.search.SearchActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shopserver.ShopServer;

/** The home tab from the app's start (user 101 logged in) against the stand-in server. */
public class HomeFragmentTest extends ShopServerTest {

    /**
     * Set by start and read by next and the tests, so each test calls start before either.
     */
    private MainActivity main;

    private HomeFragment start() {
        logIn("09120000001", "101", "Test user");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // At launch the nav host's primary navigation fragment is the home destination; the cast
        // fails if another destination is current.
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = list(root, id).getAdapter();
        // -1 marks a list with no adapter yet, apart from an empty one; loaded treats both as not
        // ready.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static HomeFragment loaded(HomeFragment home) {
        int[] lists = {R.id.section_home_rv, R.id.brands_rv, R.id.new_product_rv, R.id.buy_product_rv, R.id.visit_product_rv,
                R.id.special_product_rv, R.id.melrivan_product_rv, R.id.market_regulation_rv, R.id.tag_rv, R.id.tag1_rv, R.id.tag2_rv};
        await(() -> {
            // Any list without rows makes this round return false and the poll try again.
            for (int id : lists) if (count(home.requireView(), id) <= 0) return false;
            return home.getHomeViewModel().getBanners().getValue() != null
                    && home.getHomeViewModel().getSlidesSlot4().getValue() != null
                    && home.getHomeViewModel().getSelectedCategory().getValue() != null
                    && home.getHomeViewModel().getHomeConfig().getValue() != null;
        });
        return home;
    }

    /** Clicks the view id in row position of the list (laid out first). */
    private static void clickRow(View root, int listId, int position, int viewId) {
        RecyclerView rv = list(root, listId);
        // A RecyclerView creates no holders until measured and laid out, so the list gets an exact
        // 2000 by 800 size here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 800);
        // scrollToPosition only records the target; the second layout actually binds the row, so
        // findViewHolderForAdapterPosition below finds it.
        rv.scrollToPosition(position);
        rv.layout(0, 0, 2000, 800);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // An implicit intent has no component, so its action and data URI joined by a space stand
        // in, matching the string checks for the VIEW intents.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    @Test
    public void loadsTheHomePageFromTheServer() {
        View v = loaded(start()).requireView();
        assertEquals(2, count(v, R.id.section_home_rv));
        assertEquals(4, count(v, R.id.brands_rv));
        assertEquals(11, count(v, R.id.new_product_rv));
        assertEquals(11, count(v, R.id.buy_product_rv));
        assertEquals(11, count(v, R.id.visit_product_rv));
        assertEquals(3, count(v, R.id.special_product_rv));
        assertEquals(1, count(v, R.id.melrivan_product_rv));
        assertEquals(1, count(v, R.id.market_regulation_rv));
        assertEquals(2, count(v, R.id.tag_rv));
        assertEquals(3, count(v, R.id.tag1_rv));
        assertEquals(4, count(v, R.id.tag2_rv));
        assertEquals("Weekly offers", ((TextView) v.findViewById(R.id.tag_title_tv)).getText().toString());
        assertEquals("Cooperative bundles", ((TextView) v.findViewById(R.id.melrivan_title_tv)).getText().toString());
        assertTrue(v.findViewById(R.id.module_slider4_image1_iv).hasOnClickListeners());
        assertEquals(View.VISIBLE, v.findViewById(R.id.market_regulation_fl).getVisibility());
    }

    @Test
    public void pullToRefreshEndsAndRetryReloadsAfterAnError() {
        // The port is kept so the restarted server listens where the app already points.
        int port = server.port();
        server.stop();
        HomeFragment home = start();
        await(() -> home.requireView().findViewWithTag("error_state") != null
                && home.requireView().findViewWithTag("error_state").getVisibility() == View.VISIBLE);
        View error = home.requireView().findViewWithTag("error_state");
        server = ShopServer.start(port, Paths.get("stubs/shop-data.json"));
        error.findViewById(R.id.retry_btn).performClick();
        loaded(home);
        // After the retry loads, the error view is hidden again.
        assertEquals(View.GONE, error.getVisibility());

        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // autoRefresh leaves the None state at once; the poll below moves the main looper on 100
        // ms per round until the refresh ends.
        assertTrue(refresh.getState() != RefreshState.None);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void aNewerServerVersionOffersTheUpdateSheet() {
        // The server reports a higher version so the app shows the update sheet; the finally block
        // resets the reported versions even when an assertion fails.
        server.setVersion("13", "12");
        try {
            start();
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.exit_app), ((TextView) sheet.findViewById(R.id.secondary_action_btn)).getText().toString());
            sheet.findViewById(R.id.bazar_btn).performClick();
            assertEquals(Intent.ACTION_VIEW + " bazaar://details?id=app", next());
            sheet.findViewById(R.id.secondary_action_btn).performClick();
            // The secondary button, labelled exit_app, finishes MainActivity.
            assertTrue(main.isFinishing());
        } finally {
            server.setVersion("12", "10");
        }
    }

    @Test
    public void tapsOpenTheirScreens() {
        HomeFragment home = loaded(start());
        View v = home.requireView();
        // Calls onProductClick with the first banner directly rather than clicking a slide; its
        // path carries the caption URL-encoded, the space as %20.
        home.onProductClick(home.getHomeViewModel().getBanners().getValue().get(0));
        Intent slide = shadowOf(main).getNextStartedActivity();
        assertEquals("tag=1&caption=Weekly%20offers", slide.getStringExtra("path"));
        clickRow(v, R.id.section_home_rv, 0, 0);
        assertEquals(ProductListActivity.class.getName(), next());
        clickRow(v, R.id.brands_rv, 0, 0);
        assertEquals(ProductListActivity.class.getName(), next());
        v.findViewById(R.id.view_all_brands).performClick();
        assertEquals(BrandsActivity.class.getName(), next());
        v.findViewById(R.id.view_all_special).performClick();
        // The special list's view-all passes its three products as the array_data extra, the same
        // three counted in loadsTheHomePageFromTheServer.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra("array_data").size());
        clickRow(v, R.id.new_product_rv, 0, 0);
        assertEquals(ProductDetailActivity.class.getName(), next());
        clickRow(v, R.id.melrivan_product_rv, 0, 0);
        assertEquals(HamyariActivity.class.getName(), next());
        clickRow(v, R.id.market_regulation_rv, 0, 0);
        assertEquals(MarketRegulationActivity.class.getName(), next());
        v.findViewById(R.id.search_et).performClick();
        assertEquals(SearchActivity.class.getName(), next());
        v.findViewById(R.id.instagram_iv).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.instagram_link), next());
    }

    @Test
    public void addToCartAndPlusMinusChangeTheBasketAndTheCards() {
        View v = loaded(start()).requireView();
        // Product 1 is found by id, since its position in the list comes from the server data.
        int row = position(v, R.id.new_product_rv, "1");
        clickRow(v, R.id.new_product_rv, row, R.id.add_to_cart_btn);
        // Product 1 appears in both the new and buy lists, so the wait covers the server basket
        // and both cards.
        await(() -> basketCount("1") == 1 && product(v, R.id.buy_product_rv, "1").getCount() != null
                && product(v, R.id.new_product_rv, "1").getCount() != null);
        assertEquals(Integer.valueOf(1), product(v, R.id.buy_product_rv, "1").getCount());
        // The badge counts rows: the stored basket's two and this one.
        await(() -> "3".equals(((TextView) main.findViewById(R.id.menuItemBadge)).getText().toString()));
        clickRow(v, R.id.new_product_rv, row, R.id.increase_btn);
        await(() -> basketCount("1") == 2 && Integer.valueOf(2).equals(product(v, R.id.new_product_rv, "1").getCount()));
        clickRow(v, R.id.new_product_rv, row, R.id.decrease_btn);
        // The basket and the card are awaited apart, because the card's count can update after the
        // server call returns.
        await(() -> basketCount("1") == 1);
        await(() -> Integer.valueOf(1).equals(product(v, R.id.new_product_rv, "1").getCount()));
    }

    @Test
    public void theBasketsCountsShowOnTheCardsAtStartAndAfterAPullToRefresh() {
        HomeFragment home = loaded(start());
        View v = home.requireView();
        // Product 2 may already be in the stored basket; held is its count there, and the cards
        // must show it from the start.
        int held = basketCount("2");
        await(() -> Integer.valueOf(held).equals(product(v, R.id.new_product_rv, "2").getCount())
                && Integer.valueOf(held).equals(product(v, R.id.buy_product_rv, "2").getCount()));
        int row = position(v, R.id.new_product_rv, "2");
        clickRow(v, R.id.new_product_rv, row, R.id.cart_item_count_tv);
        clickRow(v, R.id.new_product_rv, row, R.id.increase_btn);
        await(() -> basketCount("2") == held + 1 && Integer.valueOf(held + 1).equals(product(v, R.id.new_product_rv, "2").getCount()));
        // After the refresh the card still shows held + 1, read back from the server basket.
        pullToRefresh(home);
        await(() -> Integer.valueOf(held + 1).equals(product(v, R.id.new_product_rv, "2").getCount()));

        // The product's own screen takes it down step by step until it leaves the basket.
        clickRow(v, R.id.new_product_rv, position(v, R.id.new_product_rv, "2"), 0);
        // The detail screen is built from the intent the row click just started, so it opens on
        // product 2.
        org.robolectric.android.controller.ActivityController<ProductDetailActivity> detail =
                Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TextView shown = detail.get().findViewById(R.id.price_text);
        // Each round waits for price_text to show n, clicks share_icon and waits for the basket to
        // drop to n - 1. With held 2 it runs three rounds: 3 to 2, 2 to 1, 1 to 0. The copies
        // count and left exist because the lambdas need effectively final values.
        for (int n = held + 1; n > 0; n--) {
            String count = String.valueOf(n);
            await(() -> count.equals(shown.getText().toString()));
            detail.get().findViewById(R.id.share_icon).performClick();
            int left = n - 1;
            await(() -> basketCount("2") == left);
        }
        detail.pause().stop().destroy();
        pullToRefresh(home);
        // A product no longer in the basket has a null count on its card, not zero.
        await(() -> product(v, R.id.new_product_rv, "2").getCount() == null);
    }

    /** Pulls the home page down and waits until its new products list is rebuilt and the pull has ended. */
    private static void pullToRefresh(HomeFragment home) {
        // The refresh installs a new adapter, so a changed adapter identity shows the list was
        // rebuilt, not just that the pull ended.
        RecyclerView.Adapter<?> before = list(home.requireView(), R.id.new_product_rv).getAdapter();
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None && list(home.requireView(), R.id.new_product_rv).getAdapter() != before;
        });
    }

    private static int position(View root, int listId, String id) {
        // Reads the adapter's products field directly; the cast fails if the list holds some other
        // adapter.
        java.util.List<Product> products = ((app.shop.ui.ProductAdapter) list(root, listId).getAdapter()).products;
        for (int i = 0; i < products.size(); i++) if (products.get(i).getId().equals(id)) return i;
        throw new AssertionError("no product " + id);
    }

    private static Product product(View root, int listId, String id) {
        return ((app.shop.ui.ProductAdapter) list(root, listId).getAdapter()).products.get(position(root, listId, id));
    }

    private static int basketCount(String id) {
        // Asks the server for user 101's basket, blocking; a product absent from it counts as 0.
        for (Product product : api().getUserBasket("101").blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }
}
