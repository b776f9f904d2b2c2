/*
 * Covers the profile tab of MainActivity and the screens it opens, each built by Robolectric
 * against the test server, with the session set through logIn or by clearing AppSession.token. The
 * next helper consumes a recorded activity start and returns its class name, or null when nothing
 * was started. The list helper waits until a RecyclerView has items and attached children, so
 * getChildAt(0) returns a row afterwards. Several tests check the result on the server through
 * api(), awaiting until it changes, rather than on screen.
 */
package shop.hyperonline.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.hyperonline.ScreenTexts.awaitText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CartItemCount;
import app.model.Product;
import app.model.Sale;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.profile.auth.AuthActivity;
import shop.hyperonline.ui.profile.faq.FAQActivity;
import shop.hyperonline.ui.profile.fav.FavActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/** The profile tab and the screens it reaches, from the app's start with a stored token. */
public class ProfileTest extends ShopServerTest {

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Reading a recorded start removes it, so the same start is not reported twice; null means
        // the screen started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Children are needed too, because the adapter can have items before the list has laid out
        // any rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void profileTabOpensOrdersAndFaqAndSignsOut() {
        logIn("09120000001", "101", "Sara Ahmadi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The profile views exist only once the tab's content is in place, hence the wait for
        // orders_btn.
        main.bottomNavigationView.setSelectedItemId(R.id.profile);
        await(() -> main.findViewById(R.id.orders_btn) != null);
        main.findViewById(R.id.orders_btn).performClick();
        assertEquals(OrderHistoryActivity.class.getName(), next(main));
        main.findViewById(R.id.faq_btn).performClick();
        assertEquals(FAQActivity.class.getName(), next(main));

        main.findViewById(R.id.sign_out_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The secondary button closes the dialog and keeps the session, so the token is still 101.
        dialog.findViewById(R.id.secondary_action_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("101", AppSession.token);
        main.findViewById(R.id.sign_out_btn).performClick();
        // The primary button confirms the sign-out: it starts the sign-in and clears the token,
        // the stored access_token and the cart count.
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action_btn).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));
        assertNull(AppSession.token);
        // Mode 0 is MODE_PRIVATE; the check is that sign-out leaves no access_token key in the
        // shop_user preferences.
        assertFalse(context().getSharedPreferences("shop_user", 0).contains("access_token"));
        // The sticky CartItemCount on the default EventBus drops to 0, so a subscriber that
        // registers later sees an empty cart.
        assertEquals(0, EventBus.getDefault().getStickyEvent(CartItemCount.class).getCount());

        // Logged out: orders asks to log in first, and the prompt's action opens the sign-in.
        main.findViewById(R.id.orders_btn).performClick();
        awaitText(main, main.getString(R.string.profile_login_prompt));
        // The prompt is a Snackbar, whose action view carries the Material library's
        // snackbar_action id.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));
    }

    @Test
    public void userDataIsFilledFromTheServerAndSaved() {
        // Logged out (no stored token): the empty state, whose button opens the sign-in.
        AppSession.token = null;
        UserDataActivity out = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        await(() -> out.getWindow().getDecorView().findViewWithTag("empty_state") != null);
        android.view.View empty = out.getWindow().getDecorView().findViewWithTag("empty_state");
        awaitText(out, out.getString(R.string.please_login));
        empty.findViewById(R.id.emptyStateCtaBtn).performClick();
        assertEquals(AuthActivity.class.getName(), next(out));

        logIn("09120000001", "101", "Sara Ahmadi");
        UserDataActivity screen = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        EditText firstName = screen.findViewById(R.id.first_name_et);
        // The fields are filled from user 101's record on the server, so the test waits for the
        // first name to arrive.
        await(() -> firstName.getText().toString().equals("Sara"));
        assertEquals("6037990000000001", ((EditText) screen.findViewById(R.id.shomareh_hesab_et)).getText().toString());
        assertEquals("0012345678", ((EditText) screen.findViewById(R.id.national_code_et)).getText().toString());
        firstName.setText("");
        screen.findViewById(R.id.edit_user_btn).performClick();
        // An empty first name is stopped with a message on screen.
        awaitText(screen, screen.getString(R.string.please_add_first_name));
        firstName.setText("Sarah");
        screen.findViewById(R.id.edit_user_btn).performClick();
        // Saving is checked on the server: the wait ends once user 101's name reads Sarah.
        await(() -> "Sarah".equals(api().getUser("101").blockingGet().getName()));
        screen.findViewById(R.id.close_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderHistoryShowsTheOrderAndCancelsAnUnpaidOne() {
        logIn("09120000002", "102", "guest");
        // User 102 gets one unit of product 2 and then pays for it, which creates the sale this
        // test looks for.
        api().addToBasket("102", "2", 1).blockingGet();
        // The sale id from the payment answer is what the list row must pass on and what the
        // detail screen must show.
        String id = String.valueOf(api().submitPaymentWithType("102", "Tehran", "Tehran", "1234567890",
                "No. 3, Enghelab St.", "1", "", "", false, "", "", "1.4.2").blockingGet().getSalesid());
        OrderHistoryActivity orders = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = list(orders, R.id.list);
        list.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        // The row opens the detail screen with the whole Sale parcelled under data.
        assertEquals(id, ((Sale) detailIntent.getParcelableExtra("data")).getId());

        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class, detailIntent).setup().get();
        awaitText(detail, id);
        list(detail, R.id.order_list);
        detail.findViewById(R.id.cancel_order_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm dialog is a MaterialDialog, whose positive button id comes from that
        // library; the cancellation is checked by user 102's sales list going empty.
        confirm.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        await(() -> api().getSales("102").blockingGet().getSales().isEmpty());
        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouritesListRemovesAndOpens() {
        AppSession.token = null;
        FavActivity out = Robolectric.buildActivity(FavActivity.class).setup().get();
        awaitText(out, out.getString(R.string.please_login));
        out.findViewById(R.id.title_text).performClick();
        assertEquals(AuthActivity.class.getName(), next(out));

        logIn("09120000001", "101", "Sara Ahmadi");
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        RecyclerView list = list(fav, R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's action view removes that favourite, both on screen and on the server, so two
        // become one.
        list.getChildAt(0).findViewById(R.id.action).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, api().getFavorites("101").blockingGet().getFavorites().size());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(fav).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With one favourite left, the tapped first row and the server's first favourite are the
        // same product, which is passed as a Product under data.
        assertEquals(api().getFavorites("101").blockingGet().getFavorites().get(0).getId(),
                ((Product) detail.getParcelableExtra("data")).getId());
    }

    @Test
    public void faqShowsQuestionsAndAnswers() {
        logIn("09120000001", "101", "Sara Ahmadi");
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = list(faq, R.id.list);
        awaitText(faq, "How long does delivery take?");
        // Tapping a question reveals its answer text.
        list.getChildAt(0).performClick();
        awaitText(faq, "Orders are delivered in the time slot you choose.");
        faq.findViewById(R.id.back_button).performClick();
        assertTrue(faq.isFinishing());
    }
}
