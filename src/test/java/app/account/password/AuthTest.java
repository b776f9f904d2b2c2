/*
 * Walks AuthActivity through its sign-in paths under Robolectric against the test server. start
 * clears the token so MainActivity hands off to AuthActivity, and step1 submits a mobile number
 * and waits for the fragment the server routes to. The other helpers type, click, feed an SMS
 * result or search a dialog's views by text. Each test checks the resulting screen, toast or
 * started activity, and several confirm the outcome through the API directly.
 */
package app.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.hyperonline.ScreenTexts.awaitText;
import static shop.hyperonline.ScreenTexts.pick;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.profile.auth.AuthActivity;

/** Sign-in from the app's start (no stored token): AuthActivity's steps against the stand-in server. */
public class AuthTest extends ShopServerTest {

    /** The screens a test started; destroyed after it, so their fragments leave EventBus (a static). */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * With no token, MainActivity's setup starts AuthActivity; that started intent is taken and
     * used to build the screen under test, so it carries whatever MainActivity put on it.
     */
    private AuthActivity start() {
        AppSession.token = null;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent auth = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<AuthActivity> screen = Robolectric.buildActivity(AuthActivity.class, auth).setup();
        // Both controllers are recorded, MainActivity included, so the teardown destroys every
        // screen this test built.
        started.add(main);
        started.add(screen);
        return screen.get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> screen : started) {
            // Runs each lifecycle down in order; the list is fresh per test because JUnit makes a
            // new instance for each test method.
            screen.pause().stop().destroy();
        }
    }

    /**
     * The fragment now in fragment_container, which is how the tests tell which login step is
     * showing.
     */
    private static Fragment shown(AuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Login step 1: the mobile number, the privacy box, submit; waits for the next screen. */
    private static void step1(AuthActivity auth, String mobile, Class<?> next) {
        type(auth, R.id.mobile_et, mobile);
        ((CheckBox) auth.findViewById(R.id.checkbox_privacy)).setChecked(true);
        click(auth, R.id.login_btn);
        // Blocks until the server's answer has swapped in the expected fragment class, so callers
        // can then use that step's views.
        await(() -> next.isInstance(shown(auth)));
    }

    private static void awaitMain(AuthActivity auth) {
        try {
            // Waits for AuthActivity to start another activity; if await gives up with an
            // AssertionError, awaitText for "MainActivity" is tried instead, and either way the
            // started intent must name MainActivity.
            await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            awaitText(auth, "MainActivity");
        }
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The SMS consent result as Play services hands it to the retriever fragment. */
    private static void sms(Fragment screen, String text) {
        Fragment retriever = screen.getChildFragmentManager().findFragmentByTag("postman_fragment");
        // Request code 100 and result -1 (Activity.RESULT_OK) with the text in the SMS extra; the
        // tests then expect the code field to hold the code taken from that text.
        retriever.onActivityResult(100, -1,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", text));
    }

    /** Clicks the dialog's button that shows the text. */
    private static void clickButton(Dialog dialog, String text) {
        // Searches the dialog's whole decor view, since the button's text is all the test knows of
        // it; fails naming the text when nothing matches.
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no button " + text, button != null);
        button.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first: a TextView whose text matches wins, otherwise children are searched in
        // order and the first hit returned; null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void step1SendsTheMobileAfterThePrivacyTermsAndRoutesByStep() {
        AuthActivity auth = start();
        assertFalse(auth.findViewById(R.id.login_btn).isEnabled());
        click(auth, R.id.agree_privacy_tv);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Accepting the terms sheet must close it; the privacy box is then checked directly.
        sheet.findViewById(R.id.bottom_sheet_accept_btn).performClick();
        assertFalse(sheet.isShowing());
        ((CheckBox) auth.findViewById(R.id.checkbox_privacy)).setChecked(true);
        type(auth, R.id.mobile_et, "0912");
        // A four-digit number is rejected with the invalid_mobile toast.
        click(auth, R.id.login_btn);
        assertEquals(auth.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        // Eleven characters ending in a letter: this gets the "Enter a valid mobile number" text,
        // and the screen stays on CheckoutFragment.
        type(auth, R.id.mobile_et, "0912000000a");
        click(auth, R.id.login_btn);
        awaitText(auth, "Enter a valid mobile number");
        assertTrue(shown(auth) instanceof CheckoutFragment);
        step1(auth, "09120000001", LoginStep3Fragment.class);
        // A test account also subscribes to the "Developer" topic: Firebase as the app's provider starts it;
        // with no Play services here the subscription stays queued, so "subscribed Developer" is not shown.
        FirebaseApp.clearInstancesForTest();
        // Re-registers Firebase's init provider after clearing its instances, so the next start
        // runs with a fresh FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "shop.hyperonline.firebaseinitprovider");
        AuthActivity developer = start();
        step1(developer, "09000000001", AppConstants.class);
        SharedPreferences topics = context().getSharedPreferences("com.google.android.gms.appid", 0);
        // Polls the queued topic operations in the appid preferences until one names Developer.
        await(() -> topics.getString("topic_operation_queue", "").contains("Developer"));
    }

    @Test
    public void codeStepFilledFromTheSmsLogsIn() {
        AuthActivity auth = start();
        step1(auth, "09120000031", AppConstants.class);
        // Types a code that cannot match: 0001 when the server's last code is 0000, otherwise
        // 0000.
        type(auth, R.id.code_et, "0000".equals(server.lastCode("09120000031")) ? "0001" : "0000");
        click(auth, R.id.login_btn);
        awaitText(auth, "The verification code is not correct");
        View resend = auth.findViewById(R.id.resend_code_tv);
        assertEquals(View.INVISIBLE, resend.getVisibility());
        // Advancing the main looper 61 seconds runs out the resend timer, after which resend must
        // be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        awaitText(auth, "A verification code was sent to 09120000031");
        assertEquals(View.VISIBLE, auth.findViewById(R.id.timer_tv).getVisibility());
        String code = server.lastCode("09120000031");
        // The code sits among other words, so the fragment must pull it out of the message; the
        // field is then checked for exactly the code.
        sms(shown(auth), "Your code is " + code + " for the shop");
        assertEquals(code, ((EditText) auth.findViewById(R.id.code_et)).getText().toString());
        click(auth, R.id.login_btn);
        // A correct code for this number leads to LoginStep2Fragment, the step where
        // setANewPasswordAfterTheCode sets a password.
        await(() -> shown(auth) instanceof LoginStep2Fragment);
    }

    @Test
    public void passwordLogin() {
        AuthActivity auth = start();
        step1(auth, "09120000002", LoginStep3Fragment.class);
        // change_mobile_btn goes back to CheckoutFragment, where a second number is entered.
        click(auth, R.id.change_mobile_btn);
        await(() -> shown(auth) instanceof CheckoutFragment);
        step1(auth, "09120000001", LoginStep3Fragment.class);
        EditText password = auth.findViewById(R.id.password_et);
        // The end icon toggles between plain and masked text; two clicks restore the mask.
        click(auth, R.id.password_et_end_icon_click);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(auth, R.id.password_et_end_icon_click);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Back on this step opens the exit dialog; its cancel must leave the dialog closed and the
        // activity running.
        auth.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        clickButton(exit, auth.getString(R.string.cancel));
        assertFalse(exit.isShowing() || auth.isFinishing());
        // Submits first with the password still empty and then with a wrong one; only the wrong
        // one's server message is awaited.
        click(auth, R.id.login_btn);
        type(auth, R.id.password_et, "nope");
        click(auth, R.id.login_btn);
        awaitText(auth, "Wrong mobile number or password");
        type(auth, R.id.password_et, "pass1234");
        click(auth, R.id.login_btn);
        awaitMain(auth);
        // The right password signs in, MainActivity is started, and the session token becomes 101.
        assertEquals("101", AppSession.token);
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() {
        AuthActivity auth = start();
        step1(auth, "09120000003", LoginStep3Fragment.class);
        click(auth, R.id.reset_pass_btn);
        await(() -> shown(auth) instanceof ResetPasswordFragment);
        // The reset code arrives through the SMS result rather than by typing.
        sms(shown(auth), "Code " + server.lastCode("09120000003"));
        click(auth, R.id.change_password_btn);
        // Empty passwords fail with invalid_password, differing ones fail the repeat check, and
        // only matching ones go on to MainActivity.
        awaitText(auth, auth.getString(R.string.invalid_password));
        type(auth, R.id.new_password_et, "newpass1");
        type(auth, R.id.repeat_password_et, "newpass2");
        click(auth, R.id.change_password_btn);
        awaitText(auth, auth.getString(R.string.error_password_rpeat_pass));
        type(auth, R.id.repeat_password_et, "newpass1");
        click(auth, R.id.change_password_btn);
        awaitMain(auth);
        // The new password is confirmed by a login through the API, where res code "0" counts as
        // success.
        assertEquals("0", api().loginWithPassword("3", "09120000003", "newpass1").blockingGet().getResCode());
    }

    @Test
    public void setANewPasswordAfterTheCode() {
        AuthActivity auth = start();
        step1(auth, "09120000032", AppConstants.class);
        type(auth, R.id.code_et, server.lastCode("09120000032"));
        click(auth, R.id.login_btn);
        await(() -> shown(auth) instanceof LoginStep2Fragment);
        type(auth, R.id.new_password_et, "mypass12");
        type(auth, R.id.repeat_password_et, "mypass12");
        click(auth, R.id.login_btn);
        // Either the profile form or a started activity ends the wait; the API login then proves
        // the password was stored.
        await(() -> shown(auth) instanceof SignUpFragment || shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals("0", api().loginWithPassword("3", "09120000032", "mypass12").blockingGet().getResCode());
    }

    @Test
    public void aGuestCompletesTheProfile() {
        AuthActivity auth = start();
        // This number with guest1234 is routed to SignUpFragment to complete the profile.
        step1(auth, "09120000002", LoginStep3Fragment.class);
        type(auth, R.id.password_et, "guest1234");
        click(auth, R.id.login_btn);
        await(() -> shown(auth) instanceof SignUpFragment);
        type(auth, R.id.first_name_et, "Ali");
        type(auth, R.id.last_name_et, "Rezaei");
        type(auth, R.id.national_code_et, "0011223344");
        type(auth, R.id.postal_code_et, "1112223334");
        type(auth, R.id.email_et, "ali@example.com");
        type(auth, R.id.address_et, "No. 1, Vali Asr St.");
        // The first province and first city are picked; the saved user's ostanid is then expected
        // to be 1.
        pick(auth, R.id.province_spinner, 0);
        pick(auth, R.id.cities_spinner, 0);
        click(auth, R.id.edit_user_btn);
        awaitMain(auth);
        // The profile is read back from the server as user 102 to check the stored name and
        // province.
        assertEquals("Ali", api().getUser("102").blockingGet().getName());
        assertEquals("1", String.valueOf(api().getUser("102").blockingGet().getOstanid()));
    }

    @Test
    public void theCloseButtonFinishes() {
        AuthActivity auth = start();
        click(auth, R.id.auth_close_btn);
        assertTrue(auth.isFinishing());
        AuthActivity again = start();
        step1(again, "09120000001", LoginStep3Fragment.class);
        // Past step 1, back asks first; confirming with ok finishes the activity.
        again.getOnBackPressedDispatcher().onBackPressed();
        clickButton(ShadowDialog.getLatestDialog(), again.getString(R.string.ok));
        assertTrue(again.isFinishing());
    }
}
