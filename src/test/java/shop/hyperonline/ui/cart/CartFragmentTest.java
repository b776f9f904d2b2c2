/*
 * Drives the cart tab through the real start path. logIn stores the user, MainActivity opens, and
 * the cart tab is selected. Each test then reads the rows RecyclerView, which holds one view per
 * product plus a final summary row. Results are checked both on screen and on the server through
 * blocking ShopApi calls. The server lives for the whole class, so tests that change stock or user
 * 103's basket restore or rebuild that state themselves.
 */
package shop.hyperonline.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;

import java.util.HashMap;
import java.util.Map;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ScreenTexts;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.auth.AuthActivity;

/** The cart tab from the app's start: user 101's seeded basket (2 x spaghetti, 1 x milk), user 103's own. */
@Config(qualifiers = "h2000dp")
public class CartFragmentTest extends ShopServerTest {

    /**
     * AppSession.token is static, so it is cleared or a later test would start logged in.
     */
    @After
    public void logOut() {
        AppSession.token = null;
    }

    /** Logs in with the stored token as a real start does, opens MainActivity and the cart tab. */
    public static MainActivity openCart(String mobile, String id) {
        // logIn also clears MainActivity's static cart list, its pending strings and sticky cart
        // events, so rows from a previous test do not show.
        logIn(mobile, id, "Test user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the menu item runs the same listener a tap does; the idle lets the fragment
        // transaction finish before the caller searches for views.
        main.bottomNavigationView.setSelectedItemId(R.id.cart);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The cart once its rows and summary row are on screen. */
    public static RecyclerView rows(MainActivity main, int products) {
        // The tall h2000dp screen lets the RecyclerView attach every row. The count of attached
        // children is therefore products plus one summary row; for 2 products it waits for 3.
        await(() -> {
            RecyclerView rv = main.findViewById(R.id.cart_list_rv);
            return rv != null && rv.getAdapter() != null && rv.getChildCount() == products + 1;
        });
        return main.findViewById(R.id.cart_list_rv);
    }

    /**
     * Searches only attached rows by their exact title text and fails with the title when none
     * matches.
     */
    static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.product_title_tv);
            if (t != null && title.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Maps product id to count as the server holds it; a missing key means the product is not in
     * the basket.
     */
    static Map<String, Integer> serverBasket(String token) {
        Map<String, Integer> out = new HashMap<>();
        for (Product p : api().getUserBasket(token).blockingGet().getProducts()) out.put(p.getId(), p.getCount());
        return out;
    }

    @Test
    public void theBasketIsListedWithItsSummaryShippingProgressAndBadge() {
        MainActivity main = openCart("09120000001", "101");
        RecyclerView rv = rows(main, 2);
        View spaghetti = row(rv, "Spaghetti 700 g");
        // Spaghetti at 2 x 38,000 = 76,000. Milk adds 30,000, giving the 106,000 total; with
        // 15,000 shipping the payable is 121,000.
        assertEquals("2", text(spaghetti, R.id.cart_item_count));
        assertEquals("76,000 Toman", text(spaghetti, R.id.price_tv));
        View summary = rv.getChildAt(2);
        assertEquals("106,000 Toman", text(summary, R.id.total_price_tv));
        assertEquals("15,000 Toman", text(summary, R.id.shipping_tv));
        assertEquals("121,000 Toman", text(summary, R.id.payable_tv));
        // Free delivery from 300,000.
        assertTrue(text(main, R.id.shipping_cost_progress_tv).startsWith("194,000 Toman"));
        assertEquals("2", text(main, R.id.menuItemBadge));

        // User 102's basket is empty.
        MainActivity guest = openCart("09120000002", "102");
        await(() -> guest.findViewById(R.id.emptyStateMessageTv) != null);
        assertEquals(guest.getString(R.string.cartEmptyState), text(guest, R.id.emptyStateMessageTv));
    }

    @Test
    public void loggedOutTheLoginPromptOpensTheSignInScreen() {
        MainActivity main = openCart("09120000001", "101");
        // After signOut the cart tab is left and selected again so that it reloads without a user
        // and shows the login prompt.
        userRepository(api()).signOut();
        main.bottomNavigationView.setSelectedItemId(R.id.home);
        main.bottomNavigationView.setSelectedItemId(R.id.cart);
        shadowOf(Looper.getMainLooper()).idle();
        View empty = main.findViewById(R.id.emptyStateCtaBtn);
        assertEquals(main.getString(R.string.please_login), text(main, R.id.emptyStateMessageTv));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Drains any intent started earlier, so the next read returns only the one started by the
        // click.
        shadowOf(main).getNextStartedActivity();
        empty.performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusAndMinusChangeTheCountAndMinusAtOneAsksToDelete() {
        ShopApi api = api();
        // User 103's basket is filled on the server before logIn, so the cart loads exactly these
        // two products.
        api.addToBasket("103", "4", 1).blockingGet();
        api.addToBasket("103", "2", 1).blockingGet();
        MainActivity main = openCart("09120000003", "103");
        RecyclerView rv = rows(main, 2);
        row(rv, "Meadowvale milk 1 l").findViewById(R.id.increase_btn).performClick();
        await(() -> "2".equals(text(row(rv, "Meadowvale milk 1 l"), R.id.cart_item_count)));
        // The on-screen count and the server count are both checked, so a change that only updated
        // the view would fail here.
        assertEquals(Integer.valueOf(2), serverBasket("103").get("4"));
        // Milk at 2 x 30,000 = 60,000; with the 38,000 spaghetti the total becomes 98,000.
        assertEquals("60,000 Toman", text(row(rv, "Meadowvale milk 1 l"), R.id.price_tv));
        assertEquals("98,000 Toman", text(rv.getChildAt(2), R.id.total_price_tv));

        row(rv, "Meadowvale milk 1 l").findViewById(R.id.decrease_btn).performClick();
        await(() -> "1".equals(text(row(rv, "Meadowvale milk 1 l"), R.id.cart_item_count)));
        assertEquals(Integer.valueOf(1), serverBasket("103").get("4"));

        // At 1, minus asks; cancel keeps the row.
        row(rv, "Meadowvale milk 1 l").findViewById(R.id.decrease_btn).performClick();
        // Minus at count 1 opens a confirm dialog instead of sending a decrease; the negative
        // button closes it and sends nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(row(rv, "Meadowvale milk 1 l"), R.id.cart_item_count));
        assertEquals(Integer.valueOf(1), serverBasket("103").get("4"));

        // Delete removes it on the server and from the list, and the badge goes down.
        row(rv, "Meadowvale milk 1 l").findViewById(R.id.decrease_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Waits for the list to shrink to one product plus the summary row.
        rows(main, 1);
        assertNull(serverBasket("103").get("4"));
        assertEquals("1", text(main, R.id.menuItemBadge));

        // A row already gone from the basket (removed elsewhere) is refused with the server's message.
        api.deleteFromBasket("103", "2").blockingGet();
        row(rv, "Spaghetti 700 g").findViewById(R.id.decrease_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // The refusal text is the server's own message, shown through the snackbar queue;
        // awaitText advances the looper clock so it appears.
        ScreenTexts.awaitText(main, "This product is not in your basket");
    }

    @Test
    public void anOutOfStockRowIsDeletedAndItsRelatedProductsOpen() {
        ShopApi api = api();
        api.addToBasket("103", "3", 2).blockingGet();
        // Stock 1 against a basket count of 2 makes the row out of stock and shows its
        // delete-and-related button.
        server.setStock("3", 1);
        MainActivity main = openCart("09120000003", "103");
        // Earlier tests in this class may leave products in user 103's basket, so the expected row
        // count comes from the server.
        RecyclerView rv = rows(main, serverBasket("103").size());
        View oil = row(rv, "Goldendrop sunflower oil 1.5 l");
        assertEquals(View.VISIBLE, oil.findViewById(R.id.delete_view_related_product_btn).getVisibility());
        oil.findViewById(R.id.delete_view_related_product_btn).performClick();
        await(() -> !serverBasket("103").containsKey("3"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        // The related-products list is opened with "id=3" in the path2 extra, which is the deleted
        // product's id.
        assertEquals("id=3", next.getStringExtra("path2"));
        // The stock is set back because the server is shared by every test in this class.
        server.setStock("3", 4);
    }

    @Test
    public void anImageTapOpensTheProductDetail() {
        MainActivity main = openCart("09120000001", "101");
        RecyclerView rv = rows(main, 2);
        row(rv, "Spaghetti 700 g").findViewById(R.id.product_image_iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product is passed whole as a Parcelable "data" extra, not only as an id.
        assertEquals("2", ((Product) next.getParcelableExtra("data")).getId());
    }

    @Test
    public void continueIsRefusedWithAnOutOfStockRowElseOpensCheckout() {
        MainActivity main = openCart("09120000001", "101");
        RecyclerView rv = rows(main, 2);
        main.findViewById(R.id.continue_buying_process_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        // Continue carries the cart summary in "data2"; 121,000 = 106,000 + 15,000 shipping.
        assertEquals(121000, ((app.model.CartSummary) next.getParcelableExtra("data2")).getPayable_price());
        assertTrue(next.hasExtra("data3"));

        // Stock 1 is below the basket's 2 spaghetti; switching tabs reloads the cart so that the
        // row shows its stock message.
        server.setStock("2", 1);
        main.bottomNavigationView.setSelectedItemId(R.id.home);
        main.bottomNavigationView.setSelectedItemId(R.id.cart);
        await(() -> rows(main, 2) != null && row(rows(main, 2), "Spaghetti 700 g").findViewById(R.id.message_cart_tv).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.continue_buying_process_btn).performClick();
        // A null intent means Continue started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        android.view.ViewGroup toast = (android.view.ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast's last child view holds its text, which names the out-of-stock product.
        assertTrue(((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString().contains("Spaghetti 700 g"));
        server.setStock("2", 50);
    }
}
