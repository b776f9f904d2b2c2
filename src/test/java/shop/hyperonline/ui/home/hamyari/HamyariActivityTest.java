/*
 * Exercises the bundle screen, opened for the first "breakfast" search result, against the
 * server's basket and stock. The helpers read the view tree and the server: basketCount asks the
 * server directly, shows and withText walk the view hierarchy for a text, and awaitShown advances
 * the main looper while it waits. The single test runs in order: the available state, an add with
 * a quick double tap, the per-order limit, a confirmed removal and a re-add, and back. Then, with
 * the bundle's stock set to zero, it toggles the notification, and a finally block restores the
 * stock.
 */
package shop.hyperonline.ui.home.hamyari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;

/** The melrivan product screen, as the home tab opens it (user 101), against the stand-in server. */
public class HamyariActivityTest extends ShopServerTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 when the id is absent, so a removed product and one never added read the same.
     */
    private static int basketCount(String id) {
        for (Product product : api().getUserBasket("101").blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        return 0;
    }

    /** Also moves the main looper's clock, for snackbars and dialogs. */
    private static void awaitShown(BooleanSupplier condition) {
        await(() -> {
            // Each poll moves the main looper clock 100 ms, so delayed posts such as snackbar
            // animations run; otherwise the condition might never turn true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static boolean shows(View view, String text) {
        // Only shown views count, so a message hidden on the screen does not satisfy the check.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View withText(View view, String text) {
        // Unlike shows, this ignores visibility and returns the first match in depth-first order,
        // which is enough to reach a dialog button.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static HamyariActivity open() {
        // The bundle is the first product on page 1 of the "breakfast" search, passed both whole
        // and by id.
        Product bundle = api().searchProducts("breakfast", 1).blockingGet().getProducts().get(0);
        Intent intent = new Intent(context(), HamyariActivity.class)
                .putExtra("data", bundle).putExtra("id", bundle.getId()).putExtra("boolean", true);
        return Robolectric.buildActivity(HamyariActivity.class, intent).setup().get();
    }

    @Test
    public void bundleItemsCartCountsRemovalNotifyAndBack() {
        logIn("09120000001", "101", "Test user");
        HamyariActivity a = open();
        View root = a.findViewById(android.R.id.content);
        RecyclerView items = a.findViewById(R.id.hamyari_rv);
        // The two titles may arrive separately, so the wait holds until both are filled.
        await(() -> items.getAdapter() != null && text(root, R.id.melrivan_title_tv).length() > 0
                && text(root, R.id.title_tv).equals("Family breakfast bundle"));
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("Cooperative bundles", text(root, R.id.melrivan_title_tv));
        assertTrue(text(root, R.id.melrivan_desc_tv).startsWith("Bundles put together with our partner farms."));

        // Available: the status says so and "notify me" is not armed (the code arms it only when unavailable).
        assertEquals(a.getString(R.string.hamyari_available), text(root, R.id.status_btn));
        // performClick returns false when no click listener is set, so this proves the notify
        // button is not armed.
        assertFalse(a.findViewById(R.id.notify_btn).performClick());

        // Add one with a quick second tap: one request (a second would be refused); the bundle's limit is 1, so "+" adds no more.
        a.findViewById(R.id.add_to_cart_btn).performClick();
        a.findViewById(R.id.add_to_cart_btn).performClick();
        // Both the screen's count and the server's basket must show exactly 1 after the two taps.
        await(() -> "1".equals(text(root, R.id.count_tv)) && basketCount("9") == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.limit_tv).getVisibility());
        a.findViewById(R.id.increase_btn).performClick();
        // Half a second lets any delayed post run before the basket and the limit message are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, basketCount("9"));
        assertFalse(shows(root, "You can order at most 1 of this product"));

        // "-" on the last one asks first, then removes it.
        a.findViewById(R.id.decrease_btn).performClick();
        // The confirmation is searched through its window's decor view because it is not part of
        // the activity's layout.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(confirm, a.getString(R.string.hamyari_delete)).performClick();
        await(() -> basketCount("9") == 0 && a.findViewById(R.id.add_layout).getVisibility() == View.VISIBLE);
        // Add works again after the removal.
        a.findViewById(R.id.add_to_cart_btn).performClick();
        await(() -> "1".equals(text(root, R.id.count_tv)) && basketCount("9") == 1);

        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());

        // Unavailable: "notify me", then its cancel.
        server.setStock("9", 0);
        try {
            HamyariActivity gone = open();
            View goneRoot = gone.findViewById(android.R.id.content);
            await(() -> text(goneRoot, R.id.notify_btn).equals(gone.getString(R.string.notify_on_available_product)));
            assertEquals(gone.getString(R.string.alert_in_available), text(goneRoot, R.id.status_btn));
            gone.findViewById(R.id.notify_btn).performClick();
            awaitShown(() -> shows(goneRoot, "We will let you know when it is available"));
            assertEquals(gone.getString(R.string.cancel_notify_on_available_product), text(goneRoot, R.id.notify_btn));
            gone.findViewById(R.id.notify_btn).performClick();
            awaitShown(() -> shows(goneRoot, "You will no longer be notified"));
        } finally {
            // Restoring the stock in finally keeps later tests from finding the bundle sold out
            // when an assertion fails.
            server.setStock("9", 10);
        }
    }
}
