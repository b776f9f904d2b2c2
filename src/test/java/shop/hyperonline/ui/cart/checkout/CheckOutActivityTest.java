/*
 * Tests the checkout flow that starts from the cart's Continue. checkout refills the basket on the
 * server, opens the cart, taps Continue and builds CheckOutActivity from the intent it started.
 * payment goes on to PaymentActivity. The tests check the summary arithmetic for discount and
 * charge codes and delivery kinds, the address and time checks, cash and online payment, and the
 * result screen's cancel. All arithmetic starts from 2 x spaghetti and 1 x milk: 106,000, with
 * 15,000 shipping.
 */
package shop.hyperonline.ui.cart.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.hyperonline.ScreenTexts.awaitText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CartSummary;
import app.model.Coupon;
import app.model.DiscountCode;
import app.model.Product;
import app.model.Sale;

import com.bumptech.glide.Glide;

import java.util.List;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.cart.CartFragmentTest;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/**
 * Checkout, payment and the payment result, reached from the cart's Continue with a basket of
 * 2 x spaghetti and 1 x milk: 106,000 plus 15,000 shipping.
 */
@Config(qualifiers = "h2000dp")
public class CheckOutActivityTest extends ShopServerTest {

    @After
    public void logOut() {
        // AppSession.token is static; it is cleared so a later test does not start logged in.
        AppSession.token = null;
    }

    /**
     * Deletes every row of the user's server basket, then adds 2 of product 2 and 1 of product 4.
     * Each checkout therefore starts from 106,000, whatever earlier tests in the class left
     * behind.
     */
    static void fillBasket(String token) {
        ShopApi api = api();
        for (Product p : api.getUserBasket(token).blockingGet().getProducts()) api.deleteFromBasket(token, p.getId()).blockingGet();
        api.addToBasket(token, "2", 2).blockingGet();
        api.addToBasket(token, "4", 1).blockingGet();
    }

    /** From the app's start: the cart tab, Continue, and the checkout screen it starts, its user loaded. */
    static CheckOutActivity checkout(String mobile, String id, String... more) {
        fillBasket(id);
        // Each extra product id is added once, so the cart has 2 + more.length product rows and
        // the summary row sits at that index.
        for (String p : more) api().addToBasket(id, p, 1).blockingGet();
        MainActivity main = CartFragmentTest.openCart(mobile, id);
        RecyclerView rows = CartFragmentTest.rows(main, 2 + more.length);
        // The shipping cost comes in a reply of its own; Continue carries the summary that holds it.
        await(() -> "15,000 Toman".contentEquals(((TextView) rows.getChildAt(2 + more.length).findViewById(R.id.shipping_tv)).getText()));
        main.findViewById(R.id.continue_buying_process_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class, next).setup().get();
        RecyclerView dates = activity.findViewById(R.id.deliver_date_list);
        // Waits for both the delivery dates and the user's name, so that callers can read the
        // address and choose a time right away.
        await(() -> dates.getChildCount() > 0 && text(activity, R.id.name_view).length() > 0);
        return activity;
    }

    /** Checkout with the first date's first time chosen, then "go to payment". */
    static PaymentActivity payment(String mobile, String id) {
        CheckOutActivity activity = checkout(mobile, id);
        chooseFirstTime(activity);
        activity.findViewById(R.id.pay_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        // Waits until the view model's loading flag goes false, so the payment options are on
        // screen.
        await(() -> !pay.getViewModel().loading.getValue());
        return pay;
    }

    static void chooseFirstTime(CheckOutActivity activity) {
        RecyclerView dates = activity.findViewById(R.id.deliver_date_list);
        // Only the first date's time list is used, and its first row is tapped; the dates list
        // must already have views.
        RecyclerView times = dates.getChildAt(0).findViewById(R.id.time_list);
        times.getChildAt(0).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar on screen (an error snackbar's own message view, else the plain one). */
    static String snackbar(Activity a) {
        TextView error = a.findViewById(R.id.message_error_snack_bar_tv);
        // An error snackbar has its own message view; when it is absent the standard snackbar text
        // is read, and null means no snackbar is showing.
        TextView text = error != null ? error : a.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The summary as shown: discount, shipping, charge and payable ("-" for a hidden row). */
    static String summary(Activity a) {
        // Builds "discount shipping charge payable" with " Toman" removed and "-" for a hidden
        // row. The shipping and payable rows check their own value view's visibility, since no
        // separate row id is used for them.
        String s = "";
        for (int[] r : new int[][]{{R.id.discount_row, R.id.discount_view}, {R.id.shipping_cost_view, R.id.shipping_cost_view},
                {R.id.coupon_row, R.id.coupon_view}, {R.id.payable_price_view, R.id.payable_price_view}})
            s += (a.findViewById(r[0]).getVisibility() == View.VISIBLE ? text(a, r[1]).replace(" Toman", "") : "-") + " ";
        return s.trim();
    }

    /** Taps a button (or a code's field's button after typing the code) and waits for the summary it should give. */
    static void step(Activity a, String code, int field, int button, String summary) {
        if (code != null) ((TextView) a.findViewById(field)).setText(code);
        a.findViewById(button).performClick();
        // If await times out, its AssertionError is replaced by assertEquals, so the failure shows
        // the expected and the actual summary.
        try { await(() -> summary.equals(summary(a))); } catch (AssertionError e) { assertEquals(summary, summary(a)); }
    }

    /**
     * Null when the user has no sale with that id; theResultShowsTheOrderWhichCanBeCancelled uses
     * this to confirm a deletion.
     */
    static Sale sale(String token, String id) {
        for (Sale sale : api().getSales(token).blockingGet().getSales()) if (sale.getId().equals(id)) return sale;
        return null;
    }

    @Test
    public void checkoutShowsTheAddressDeliveryDatesCostAndSummary() {
        CheckOutActivity activity = checkout("09120000001", "101");
        assertEquals("Tehran\u060cTehran\u060cNo. 12, Azadi St.", text(activity, R.id.address_view));
        RecyclerView dates = activity.findViewById(R.id.deliver_date_list);
        // The test expects 7 selectable dates, with the first one preselected and 4 time slots on
        // it.
        assertEquals(7, dates.getAdapter().getItemCount());
        assertTrue(dates.getChildAt(0).findViewById(R.id.date_text).isSelected());
        RecyclerView times = dates.getChildAt(0).findViewById(R.id.time_list);
        assertEquals(4, times.getAdapter().getItemCount());
        assertEquals("09:00-12:00", ((TextView) times.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("15,000 Toman", text(activity, R.id.delivery_cost_text));
        assertEquals("106,000 Toman", text(activity, R.id.total_price_view));
        assertEquals("15,000 Toman", text(activity, R.id.shipping_cost_view));
        assertEquals("121,000 Toman", text(activity, R.id.payable_price_view));
        assertEquals(View.GONE, activity.findViewById(R.id.details_container).getVisibility());
        activity.findViewById(R.id.toggle_text).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_container).getVisibility());
        activity.findViewById(R.id.immediate_delivery_radio).performClick();
        assertEquals("30,000 Toman", text(activity, R.id.delivery_cost_text));
        // Immediate delivery costs 30,000 instead of 15,000: 106,000 + 30,000 = 136,000.
        assertEquals("136,000 Toman", text(activity, R.id.payable_price_view));

        // The guest has no address: the placeholder, and "edit address" opens the user data form.
        CheckOutActivity guest = checkout("09120000002", "102");
        assertEquals(View.VISIBLE, guest.findViewById(R.id.empty_address_view).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.address_view).getVisibility());
        guest.findViewById(R.id.edit_address_button).performClick();
        assertEquals(UserDataActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editAddressListsTheChosenProvincesCitiesAndSavesThem() {
        CheckOutActivity checkout = checkout("09120000003", "103");
        checkout.findViewById(R.id.edit_address_button).performClick();
        UserDataActivity form = Robolectric.buildActivity(UserDataActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        AutoCompleteTextView province = form.findViewById(R.id.province_spinner), city = form.findViewById(R.id.cities_spinner);
        // Reza's province Isfahan: its two cities; then Fars: only Shiraz, and Isfahan is no longer the city.
        await(() -> province.getAdapter() != null && city.getAdapter() != null && city.getAdapter().getCount() == 2);
        // The province is picked by firing the listener at position 2; the city list is then
        // expected to reload with one city and to clear the old city text.
        province.getOnItemClickListener().onItemClick(null, null, 2, 2);
        await(() -> city.getAdapter().getCount() == 1 && "Shiraz".equals(city.getAdapter().getItem(0)));
        assertEquals("", city.getText().toString());
        form.findViewById(R.id.edit_user_btn).performClick();
        // Saving with no city chosen is refused with a message and sends nothing.
        awaitText(form, form.getString(R.string.please_select_cities));
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.findViewById(R.id.edit_user_btn).performClick();
        await(() -> api().getUser("103").blockingGet().getCityid() == 31);
        assertEquals(3, api().getUser("103").blockingGet().getOstanid());
        // onRestart is called directly, as on returning from the form, so that checkout reloads
        // the user's saved address.
        checkout.onRestart();
        await(() -> text(checkout, R.id.address_view).startsWith("Fars\u060cShiraz\u060c"));
    }

    @Test
    public void discountAndChargeCodesChangeThePayableAndTheReceiverNameIsChecked() {
        CheckOutActivity activity = checkout("09120000001", "101");
        ((TextView) activity.findViewById(R.id.discount_code_input)).setText("OFF10");
        activity.findViewById(R.id.action_button).performClick();
        await(() -> "The discount code was applied".equals(snackbar(activity)));
        // 10 % of 106,000.
        assertEquals("10,600 Toman", text(activity, R.id.discount_view));
        // OFF10 takes 10,600 off 121,000, giving 110,400; tapping the same button again removes
        // the code.
        assertEquals("110,400 Toman", text(activity, R.id.payable_price_view));
        activity.findViewById(R.id.action_button).performClick();
        assertEquals("121,000 Toman", text(activity, R.id.payable_price_view));
        assertEquals(View.GONE, activity.findViewById(R.id.discount_row).getVisibility());

        ((TextView) activity.findViewById(R.id.discount_code_input)).setText("FREESHIP");
        activity.findViewById(R.id.action_button).performClick();
        // FREESHIP drops the 15,000 shipping, so the payable is the bare 106,000 total, and the
        // button turns into delete.
        await(() -> "106,000 Toman".equals(text(activity, R.id.payable_price_view)));
        assertEquals(activity.getString(R.string.free), text(activity, R.id.shipping_cost_view));
        assertEquals(activity.getString(R.string.delete), text(activity, R.id.action_button));
        activity.findViewById(R.id.action_button).performClick();
        assertEquals("121,000 Toman", text(activity, R.id.payable_price_view));
        assertEquals("15,000 Toman", text(activity, R.id.shipping_cost_view));

        ((TextView) activity.findViewById(R.id.coupon_et)).setText("GIFT50");
        activity.findViewById(R.id.wallet_button).performClick();
        await(() -> "The charge code was applied".equals(snackbar(activity)));
        // GIFT50 is subtracted after shipping: 121,000 - 50,000 = 71,000.
        assertEquals("71,000 Toman", text(activity, R.id.payable_price_view));
        assertEquals("50,000 Toman", text(activity, R.id.coupon_view));
        activity.findViewById(R.id.wallet_button).performClick();
        assertEquals("121,000 Toman", text(activity, R.id.payable_price_view));
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_row).getVisibility());

        ((TextView) activity.findViewById(R.id.discount_code_input)).setText("NOSUCHCODE");
        activity.findViewById(R.id.action_button).performClick();
        await(() -> "This discount code is not valid".equals(snackbar(activity)));
        assertEquals("121,000 Toman", text(activity, R.id.payable_price_view));

        TextView name = activity.findViewById(R.id.reception_name_et);
        name.setText("Ali");
        // A two-word name is expected: "Ali" alone gets the error background, and "Ali Rezaei" the
        // normal one.
        assertEquals(R.drawable.bg_error_edit_text, shadowOf(name.getBackground()).getCreatedFromResId());
        name.setText("Ali Rezaei");
        assertEquals(R.drawable.bg_edit_text, shadowOf(name.getBackground()).getCreatedFromResId());
    }

    @Test
    public void codesAndDeliveryInAnyOrderGiveTotalLessDiscountsPlusDeliveryLessCharge() {
        // 226,000 with the oil's own 6,000 discount; OFF10 takes 22,000, GIFT50 charges 50,000.
        CheckOutActivity a = checkout("09120000001", "101", "3");
        // The oil costs 120,000, so 106,000 + 120,000 = 226,000. Its own 6,000 discount plus
        // 15,000 shipping makes the payable 235,000.
        assertEquals("226,000 Toman", text(a, R.id.total_price_view));
        assertEquals("6,000 15,000 - 235,000", summary(a));
        // OFF10 takes 10% of 226,000 - 6,000, which is 22,000. The discount becomes 28,000 and the
        // payable 226,000 - 28,000 + 15,000 = 213,000.
        step(a, "OFF10", R.id.discount_code_input, R.id.action_button, "28,000 15,000 - 213,000");
        // Each step changes one thing; the payable is always the total minus the discounts, plus
        // delivery, minus the charge. Here immediate delivery makes it 228,000.
        step(a, null, 0, R.id.immediate_delivery_radio, "28,000 30,000 - 228,000");
        step(a, "GIFT50", R.id.coupon_et, R.id.wallet_button, "28,000 30,000 50,000 178,000");
        step(a, null, 0, R.id.transport_delivery_radio, "28,000 15,000 50,000 163,000");
        step(a, null, 0, R.id.action_button, "6,000 15,000 50,000 185,000");
        // FREESHIP replaces OFF10, so only the oil's 6,000 is left. Shipping shows Free: 226,000 -
        // 6,000 - 50,000 = 170,000.
        step(a, "FREESHIP", R.id.discount_code_input, R.id.action_button, "6,000 Free 50,000 170,000");
        // While FREESHIP is applied, switching to immediate delivery leaves shipping Free and the
        // payable unchanged.
        step(a, null, 0, R.id.immediate_delivery_radio, "6,000 Free 50,000 170,000");
        step(a, null, 0, R.id.wallet_button, "6,000 Free - 220,000");
        // Removing FREESHIP brings back the cost of the delivery kind still selected, which is
        // immediate at 30,000: 220,000 + 30,000 = 250,000.
        step(a, null, 0, R.id.action_button, "6,000 30,000 - 250,000");
        step(a, null, 0, R.id.transport_delivery_radio, "6,000 15,000 - 235,000");
        step(a, "OFF10", R.id.discount_code_input, R.id.action_button, "28,000 15,000 - 213,000");
        step(a, "GIFT50", R.id.coupon_et, R.id.wallet_button, "28,000 15,000 50,000 163,000");
        // The test waits for the charge snackbar before leaving the screen, so the charge reply
        // has been handled.
        await(() -> "The charge code was applied".equals(snackbar(a)));
        chooseFirstTime(a);
        a.findViewById(R.id.pay_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The payment intent carries the final numbers: total, shipping, discount, charge and
        // payable, with 0 last. It also carries both codes as separate Parcelables.
        assertEquals(new CartSummary(226000, 15000, 28000, 50000, 163000, 0), next.getParcelableExtra("data"));
        assertEquals("OFF10", ((DiscountCode) next.getParcelableExtra("discount_code")).getSabadkalaid());
        assertEquals("GIFT50", ((Coupon) next.getParcelableExtra("coupon")).getChargeid());
    }

    @Test
    public void goingToPaymentNeedsAnAddressAndATimeThenCarriesTheOrder() {
        CheckOutActivity guest = checkout("09120000002", "102");
        chooseFirstTime(guest);
        guest.findViewById(R.id.pay_button).performClick();
        // The guest has no address, so payment is refused even with a time chosen.
        assertNull(shadowOf(guest).getNextStartedActivity());
        await(() -> guest.getString(R.string.please_add_address).equals(snackbar(guest)));

        CheckOutActivity activity = checkout("09120000001", "101");
        activity.findViewById(R.id.pay_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        await(() -> activity.getString(R.string.please_select_deliver_time).equals(snackbar(activity)));

        chooseFirstTime(activity);
        activity.findViewById(R.id.pay_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(121000, ((CartSummary) next.getParcelableExtra("data")).getPayable_price());
        assertTrue(next.getParcelableExtra("data2").toString().contains("No. 12, Azadi St."));
        assertTrue(next.getParcelableExtra("data4").toString().contains("09:00-12:00"));
        // The "boolean" extra is read with a default of true, so this checks that it was put as
        // false.
        assertFalse(next.getBooleanExtra("boolean", true));
    }

    @Test
    public void cashPlacesTheOrderAndOnlineOpensTheGatewayAndStaysUnpaid() {
        // Glide is torn down so the images are requested again, which lets server.images record
        // them below.
        Glide.tearDown(); // as in a fresh process: no image cached by earlier tests
        PaymentActivity pay = payment("09120000001", "101");
        assertEquals("121,000 Toman", text(pay, R.id.payable_text));
        pay.findViewById(R.id.cash_radio).performClick();
        pay.findViewById(R.id.submit_button).performClick();
        await(pay::isFinishing);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        Sale cash = sale("101", result.getStringExtra("orderId"));
        assertEquals("121000", cash.getMablagh());
        assertEquals("cash on delivery", cash.getSalestype());
        // Placing a cash order also empties the user's server basket.
        assertTrue(api().getUserBasket("101").blockingGet().getProducts().isEmpty());

        // 103 may only pay online: no cash option; the gateway link opens in the browser.
        PaymentActivity online = payment("09120000003", "103");
        // The test expects the cash option to be hidden for user 103.
        assertEquals(View.GONE, online.findViewById(R.id.cash_radio).getVisibility());
        online.findViewById(R.id.online_radio).performClick();
        online.findViewById(R.id.submit_button).performClick();
        await(online::isFinishing);
        Intent browser = shadowOf(online).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String saleId = browser.getData().getQueryParameter("salesid");
        // The gateway link is built from the configured base URL, the payment path and the new
        // sale's id.
        assertEquals(System.getProperty("shop.base_url") + "api/user/payment.jsp?salesid=" + saleId, browser.getDataString());
        // The cart rows' images came from the configured server too.
        await(() -> server.images.containsAll(List.of("img/p2.png", "img/p4.png")));
        // An online order stays unpaid until the server marks it paid; markPaid returns true when
        // it found the sale.
        assertEquals("false", sale("103", saleId).getPaid());
        assertTrue(server.markPaid(saleId));
        assertEquals("true", sale("103", saleId).getPaid());
    }

    @Test
    public void theResultShowsTheOrderWhichCanBeCancelled() {
        PaymentActivity pay = payment("09120000001", "101");
        pay.findViewById(R.id.cash_radio).performClick();
        pay.findViewById(R.id.submit_button).performClick();
        await(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        String orderId = next.getStringExtra("orderId");
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, next).setup().get();
        await(() -> text(result, R.id.order_id_text).length() > 0);
        assertEquals("Your order was placed; pay on delivery", text(result, R.id.result_message));
        assertEquals(orderId, text(result, R.id.order_id_text));
        assertEquals("121,000 Toman", text(result, R.id.amount_text));

        result.findViewById(R.id.my_orders_button).performClick();
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        result.findViewById(R.id.cancel_order_button).performClick();
        // Confirming the cancel dialog deletes the order; the result screen finishes and shows the
        // cancellation snackbar.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        await(result::isFinishing);
        await(() -> "Your order was cancelled".equals(snackbar(result)));
        // The cancelled order no longer appears among user 101's sales.
        assertNull(sale("101", orderId));
    }
}
