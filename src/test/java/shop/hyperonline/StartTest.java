/*
 * Covers the app's start path. With no stored token, MainActivity finishes and starts
 * AuthActivity. With a stored login, it stays on the home tab and its cart badge follows the
 * basket, first from the server's rows and then from CartItemRow events posted on the default
 * EventBus.
 */
package shop.hyperonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.CartItemRow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import session.AppSession;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.profile.auth.AuthActivity;

/** The app's start: App's Koin module and stored token, then MainActivity's tabs or the sign-in screen. */
public class StartTest extends ShopServerTest {

    @Test
    public void withNoStoredTokenTheSignInScreenOpens() {
        // No logIn call here; ShopServerTest.startServer clears AppSession.token, and the test
        // expects no stored login left over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenOpensTheHomeTabAndTheCartBadgeCountsRows() {
        // logIn saves the login and re-runs App.onCreate, which loads the stored id into
        // AppSession.token, as checked below.
        logIn("09120000001", "101", "Test user");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("101", AppSession.token);
        assertTrue(!main.isFinishing());
        assertEquals(R.id.home, main.bottomNavigationView.getSelectedItemId());

        // The stored basket's two rows (products 2 and 4) are counted without opening the cart tab.
        await(() -> main.findViewById(R.id.menuItemBadge) != null
                && "2".equals(((TextView) main.findViewById(R.id.menuItemBadge)).getText().toString()));
        // Product 3 is new to the basket and product 4 is already in it; the test expects only the
        // new one to count, so 2 becomes 3 rather than 4.
        EventBus.getDefault().post(new CartItemRow("3", true));
        EventBus.getDefault().post(new CartItemRow("4", true));
        TextView badge = main.findViewById(R.id.menuItemBadge);
        assertEquals("3", badge.getText().toString());
        // The test expects a removal event with id -1 to hide the badge entirely, rather than show
        // a lower count.
        EventBus.getDefault().post(new CartItemRow("-1", false));
        assertEquals(View.GONE, badge.getVisibility());
        // Destroying the screen lets it drop its EventBus subscription before the next test.
        controller.pause().stop().destroy();
    }
}
