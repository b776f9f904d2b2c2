/*
 * Walks the market regulation screen for user 103, who starts unregistered, through registration
 * and a regulated purchase. The view-tree helpers lay out the product grid so its first row
 * exists, collect error snackbar texts, and find picker buttons by type and label. The test checks
 * the prefilled form and the two-column grid, and that an add and an incomplete submit are both
 * refused with snackbars. It then fills the children count and birth date, submits, and finally
 * checks the registered texts and that the same add now reaches the server's basket.
 */
package shop.hyperonline.ui.home.marketregulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model.Product;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;

/** Market regulation from the app's start (user 103, not yet registered) against the stand-in server. */
public class MarketRegulationActivityTest extends ShopServerTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int basketCount(String id) {
        for (Product product : api().getUserBasket("103").blockingGet().getProducts()) {
            if (product.getId().equals(id)) return product.getCount();
        }
        // Returns 0 when the product is not in user 103's basket.
        return 0;
    }

    private static View addButton(MarketRegulationActivity a) {
        RecyclerView rv = a.findViewById(R.id.product_list_rv);
        // RecyclerView creates view holders only in a layout pass, so without this measure and
        // layout at 1000 by 2000 position 0 would have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_cart_btn);
    }

    /** The texts of the error snackbars shown so far. */
    private static List<String> snackbars(View view, List<String> out) {
        // Every view with the error id is collected, including earlier ones still present, so the
        // contains check only shows that a message appeared at some time.
        if (view.getId() == R.id.message_error_snack_bar_tv) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) snackbars(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** A snackbar appears after its show animation, so the main looper's clock moves on. */
    private static void awaitSnackbar(View root, String message) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return snackbars(root, new ArrayList<>()).contains(message);
        });
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches any view of the type; when a text is given, the type must be a
        // TextView or a subclass for the cast to hold.
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void registerThroughTheFormThenBuyARegulatedProduct() {
        logIn("09120000003", "103", "Reza");
        MarketRegulationActivity a = Robolectric.buildActivity(MarketRegulationActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        // Not registered: the "not" texts and the form, prefilled from getUser.
        await(() -> text(root, R.id.mobile_et).equals("09120000003"));
        assertEquals("Register first", text(root, R.id.title_tv));
        assertTrue(text(root, R.id.desc_tv).startsWith("Fill in your national code"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.form_layout).getVisibility());
        assertEquals("0098765432", text(root, R.id.national_code_et));
        RecyclerView rv = a.findViewById(R.id.product_list_rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The regulated products are laid out in two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());

        // The server refuses regulated products before registration.
        addButton(a).performClick();
        awaitSnackbar(root, "Register for regulated prices first");

        // Submit with the number of children and the birth date empty is refused.
        a.findViewById(R.id.submit_btn).performClick();
        awaitSnackbar(root, a.getString(R.string.required_stare_filds));

        ((TextView) a.findViewById(R.id.olad_et)).setText("1");
        a.findViewById(R.id.birthdate_et).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View pickerRoot = picker.getWindow().getDecorView();
        // The date picker is driven by its own buttons: first "today", then OK.
        find(pickerRoot, Button.class, a.getString(R.string.today)).performClick();
        find(pickerRoot, Button.class, a.getString(R.string.ok)).performClick();
        // The date field must have been filled by the picker.
        assertTrue(text(root, R.id.birthdate_et).startsWith("14"));
        a.findViewById(R.id.submit_btn).performClick();

        // Registered: the OK texts; the regulated product goes into the basket.
        await(() -> text(root, R.id.title_tv).equals("You are registered"));
        assertEquals(View.GONE, a.findViewById(R.id.form_layout).getVisibility());
        addButton(a).performClick();
        // The regulated product has id 10 on the server.
        await(() -> basketCount("10") == 1);
    }
}
