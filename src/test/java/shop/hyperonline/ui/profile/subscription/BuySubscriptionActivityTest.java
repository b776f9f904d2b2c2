/*
 * Runs the subscription screen against the test server with a token set directly, and reads its
 * state line through status, which waits until the server's answer has filled it. The first test
 * picks a plan, opens the pay sheet, applies a discount code and follows the payment link, then
 * shows that a fresh screen still reports what it did before. The second test buys a plan, takes
 * the sale id from the link's query, has the test server mark it paid and expects the days left on
 * a fresh screen.
 */
package shop.hyperonline.ui.profile.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.hyperonline.ScreenTexts.awaitText;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;

/** The subscription screen, started as nothing in the app starts it: plans, pay sheet, payment link. */
public class BuySubscriptionActivityTest extends ShopServerTest {

    @Test
    public void plansPaySheetAndLinkButNothingMarksItPaid() {
        AppSession.token = "101";
        BuySubscriptionActivity screen = Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get();
        // This is read before any purchase, so it is the no-subscription text that the end of the
        // test compares against.
        String none = status(screen);
        awaitText(screen, "3 months subscription");
        awaitText(screen, "1 year subscription");

        screen.findViewById(R.id.one_mount_subscription_item).performClick();
        screen.findViewById(R.id.three_mount_subscription_item).performClick();
        assertTrue(((CheckBox) screen.findViewById(R.id.three_mount_subscription_cb)).isChecked());
        // The plan check boxes are exclusive: picking three months unchecks one month.
        assertFalse(((CheckBox) screen.findViewById(R.id.one_mount_subscription_cb)).isChecked());

        screen.findViewById(R.id.buy_subscription_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView payable = sheet.findViewById(R.id.pay_able_price_tv);
        String before = payable.getText().toString();
        sheet.findViewById(R.id.show_discounts_layout_tv).performClick();
        ((EditText) sheet.findViewById(R.id.discount_code_et)).setText("GIFT50");
        sheet.findViewById(R.id.discount_code_btn).performClick();
        // Only a change of the payable price is required, not a particular amount.
        await(() -> !payable.getText().toString().equals(before));
        sheet.findViewById(R.id.primary_action_btn).performClick();
        // peek waits without consuming the start, so the next line can still take it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link leads to the payment page under the base URL from the shop.base_url property,
        // with the new sale id as salesid.
        assertTrue(link.getDataString().startsWith(System.getProperty("shop.base_url") + "api/user/payment.jsp?salesid="));

        // The gateway is a stand-in: the plan stays unpaid, so a new start still shows no subscription.
        assertEquals(none, status(Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get()));
    }

    @Test
    public void aPlanMarkedPaidOnTheServerShowsActiveWithItsDaysLeft() {
        AppSession.token = "103";
        BuySubscriptionActivity screen = Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get();
        String none = status(screen);
        awaitText(screen, "6 months subscription");
        screen.findViewById(R.id.six_mount_subscription_item).performClick();
        screen.findViewById(R.id.buy_subscription_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action_btn).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String saleId = shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("salesid");
        assertEquals(none, status(Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get()));

        assertTrue(server.markPaid(saleId));
        String active = status(Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get());
        // A six-month plan paid now leaves 180 days; the space after 180 keeps a longer number
        // from matching.
        assertTrue(active, active.contains("180 "));
    }

    /** The state line once the server's answer has reached it. */
    private static String status(BuySubscriptionActivity screen) {
        TextView info = screen.findViewById(R.id.sub_info_tv);
        await(() -> info.getText().length() > 0);
        return info.getText().toString();
    }
}
