/*
 * Turns a click into one of twelve screen actions, picked by the integer `action` given at
 * construction, with `target` holding the screen or binding that the chosen branch acts on. One
 * listener class serves checkout, payment, product detail, comments, image viewer, product list
 * filter, profile, login and FAQ screens. Each branch casts `target` to the type it needs and then
 * works through that object's view model, views or lifecycle methods. The payment branch builds a
 * network request from the view model's user, discount, coupon and delivery state and hands the
 * result to observers tied to the view model's disposables.
 */
package app.checkout;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import actions.ConfirmAction;
import app.account.password.LoginStep3Fragment;
import app.model.Coupon;
import app.model.DeliverDateForPayment;
import app.model.DiscountCode;
import app.model.Product;
import app.model.UserDataForPayment;
import session.AppSession;
import app.shop.ui.MessageHost;
import kotlin.text.StringsKt;
import app.ui.binding.ActivityImageViewBinding;
import app.ui.binding.LoginStep3Binding;
import app.ui.binding.ProductDetailBinding;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dialog.ConfirmDialog;
import dialog.model.ActionButton;
import dialog.model.DialogText;
import dialog.model.TextAlign;
import header.HeaderText;
import network.ShopApi;
import androidx.appcompat.app.AlertDialog;
import productlist.listeners.DialogCancelListener;
import productlist.listeners.DialogClickListener;
import qa.i_2;
import ta.a_2;
import io.reactivex.Single;
import ui.callbacks.DismissAction;
import ui.callbacks.TaggedCallback;

import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.ProfileFragment;
import shop.hyperonline.ui.profile.faq.FAQActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity;

public final class ScreenActionHandler implements View.OnClickListener {
    /**
     * Selects the branch in `onClick`: 0 to 11 are handled explicitly, and any other value falls
     * through to the default branch, which finishes an `FAQActivity`.
     */
    public final int action;
    /**
     * Must match the type that the chosen `action` branch casts to; a mismatched pairing fails
     * with a `ClassCastException` on the first click.
     */
    public final Object target;

    public ScreenActionHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reused per branch: case 3 uses it as a visibility value (0 or 8), and case 9 uses it as
        // a "not logged in" marker (0 or 1).
        int flag = 0;
        switch (this.action) {
            case 0:
                // Passes the discount field's current text straight to the view model, so an empty
                // field is sent as an empty string.
                CheckOutActivity checkOutActivity = (CheckOutActivity) this.target;
                int checkOutInit = CheckOutActivity.CLASS_INIT;
                checkOutActivity.getViewModel().applyDiscountCode(checkOutActivity.getBinding().discountCodeInput.getText().toString());
                return;
            case 1:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                int paymentInit = PaymentActivity.CLASS_INIT;
                // A null payment method means nothing was chosen, so control skips to the error
                // message at the end of this case.
                if (paymentActivity.getViewModel().paymentMethod != null) {
                    Integer method = paymentActivity.getViewModel().paymentMethod;
                    // Any non-null method other than 1 goes through `submitPaymentWithType`;
                    // method 1 goes on to the gateway check below.
                    if (method == null || method.intValue() != 1) {
                        CheckOutViewModel viewModel = paymentActivity.getViewModel();
                        // Loading is switched on before the user data is read, so a missing
                        // `userData` throws from `requireNonNull` with the loading flag already
                        // set.
                        viewModel.loading.setValue(Boolean.TRUE);
                        ShopApi shopApi = viewModel.api;
                        UserDataForPayment userDataForPayment = viewModel.userData;
                        // Every field read re-fetches `viewModel.userData` and checks it again; a
                        // null value throws a `NullPointerException` here.
                        Objects.requireNonNull(userDataForPayment);
                        String userId = userDataForPayment.getUserId();
                        UserDataForPayment userDataForPayment2 = viewModel.userData;
                        Objects.requireNonNull(userDataForPayment2);
                        String ostan = userDataForPayment2.getOstan();
                        UserDataForPayment userDataForPayment3 = viewModel.userData;
                        Objects.requireNonNull(userDataForPayment3);
                        String city = userDataForPayment3.getCity();
                        UserDataForPayment userDataForPayment4 = viewModel.userData;
                        Objects.requireNonNull(userDataForPayment4);
                        String postalCode = userDataForPayment4.getPostalCode();
                        UserDataForPayment userDataForPayment5 = viewModel.userData;
                        Objects.requireNonNull(userDataForPayment5);
                        String address = userDataForPayment5.getAddress();
                        LiveData liveData = viewModel.discountCode;
                        DiscountCode discountCode;
                        // The discount id comes from the `discountCode` LiveData's current value.
                        // For example, no LiveData, no value, or a null id all become "", so the
                        // request always carries a string.
                        String sabadkalaid = (liveData == null || (discountCode = (DiscountCode) liveData.getValue()) == null) ? null : discountCode.getSabadkalaid();
                        if (sabadkalaid == null) {
                            sabadkalaid = "";
                        }
                        LiveData couponData = viewModel.coupon;
                        // The coupon charge id follows the same rule: an absent LiveData, value or
                        // id is sent as "".
                        Coupon coupon = couponData != null ? (Coupon) couponData.getValue() : null;
                        String chargeid = coupon != null ? coupon.getChargeid() : null;
                        if (chargeid == null) {
                            chargeid = "";
                        }
                        boolean useCredit = viewModel.useCredit;
                        DeliverDateForPayment deliverDate = viewModel.deliverDate;
                        // The delivery date and time each fall back to "" when `deliverDate` or
                        // its field is null.
                        String selectedDate = deliverDate != null ? deliverDate.getSelectedDate() : null;
                        if (selectedDate == null) {
                            selectedDate = "";
                        }
                        DeliverDateForPayment deliverDate2 = viewModel.deliverDate;
                        String selectedTime = deliverDate2 != null ? deliverDate2.getSelectedTime() : null;
                        // Sends the payment type as the literal "5" along with a fixed version
                        // string; the same version string is used in the gateway request below.
                        i_2 call = androidx.emoji2.text.l_2.e(shopApi.submitPaymentWithType(userId, ostan, city, postalCode, address, "5", sabadkalaid, chargeid, useCredit, selectedDate, selectedTime != null ? selectedTime : "", "1.4.2"));
                        // Tags the callback with code 5 and pairs it with an observer that holds
                        // the view model's disposables.
                        TaggedCallback callback = new TaggedCallback(viewModel, 5);
                        a_2 disposables = viewModel.disposables;
                        ResultErrorObserver resultConsumer = new ResultErrorObserver(viewModel, disposables);
                        try {
                            call.b(callback).d(resultConsumer);
                            return;
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            // Any other failure is first handed to `m_2.j0`, then rethrown as a
                            // `NullPointerException` whose cause is the original throwable.
                            androidx.activity.m_2.j0(th);
                            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                            nullPointerException.initCause(th);
                            throw nullPointerException;
                        }
                    }
                    // Only gateway 1 sends a request on this path; any other gateway value falls
                    // through to the plain return below without calling the server.
                    Integer gateway = paymentActivity.getViewModel().gateway;
                    if (gateway != null && gateway.intValue() == 1) {
                        CheckOutViewModel viewModel2 = paymentActivity.getViewModel();
                        viewModel2.loading.setValue(Boolean.TRUE);
                        UserDataForPayment userDataForPayment6 = viewModel2.userData;
                        // Unlike the branch above, a missing user is checked once here, so this
                        // path can end without throwing.
                        if (userDataForPayment6 != null) {
                            ShopApi shopApi2 = viewModel2.api;
                            String userId2 = userDataForPayment6.getUserId();
                            UserDataForPayment userDataForPayment7 = viewModel2.userData;
                            Objects.requireNonNull(userDataForPayment7);
                            String ostan2 = userDataForPayment7.getOstan();
                            UserDataForPayment userDataForPayment8 = viewModel2.userData;
                            Objects.requireNonNull(userDataForPayment8);
                            String city2 = userDataForPayment8.getCity();
                            UserDataForPayment userDataForPayment9 = viewModel2.userData;
                            Objects.requireNonNull(userDataForPayment9);
                            String postalCode2 = userDataForPayment9.getPostalCode();
                            UserDataForPayment userDataForPayment10 = viewModel2.userData;
                            Objects.requireNonNull(userDataForPayment10);
                            String address2 = userDataForPayment10.getAddress();
                            LiveData liveData2 = viewModel2.discountCode;
                            DiscountCode discountCode2;
                            String sabadkalaid2 = (liveData2 == null || (discountCode2 = (DiscountCode) liveData2.getValue()) == null) ? null : discountCode2.getSabadkalaid();
                            if (sabadkalaid2 == null) {
                                sabadkalaid2 = "";
                            }
                            LiveData couponData2 = viewModel2.coupon;
                            Coupon coupon2 = couponData2 != null ? (Coupon) couponData2.getValue() : null;
                            String chargeid2 = coupon2 != null ? coupon2.getChargeid() : null;
                            if (chargeid2 == null) {
                                chargeid2 = "";
                            }
                            boolean useCredit2 = viewModel2.useCredit;
                            DeliverDateForPayment deliverDate3 = viewModel2.deliverDate;
                            String selectedDate2 = deliverDate3 != null ? deliverDate3.getSelectedDate() : null;
                            if (selectedDate2 == null) {
                                selectedDate2 = "";
                            }
                            DeliverDateForPayment deliverDate4 = viewModel2.deliverDate;
                            String selectedTime2 = deliverDate4 != null ? deliverDate4.getSelectedTime() : null;
                            i_2 call2 = androidx.emoji2.text.l_2.e(shopApi2.submitPayment(userId2, ostan2, city2, postalCode2, address2, sabadkalaid2, chargeid2, useCredit2, selectedDate2, selectedTime2 != null ? selectedTime2 : "", "1.4.2"));
                            ErrorFlagConsumer finallyAction = new ErrorFlagConsumer(viewModel2);
                            // The error consumer is attached before subscription, so it runs on
                            // any request failure before the order-status observer sees that
                            // error.
                            Single finallyCall = call2.doOnError(finallyAction);
                            a_2 disposables2 = viewModel2.disposables;
                            finallyCall.subscribe(new OrderStatusObserver(viewModel2, disposables2));
                            return;
                        }
                        // Turns the loading flag back off, because no request was sent and nothing
                        // else would clear it.
                        viewModel2.loading.setValue(Boolean.FALSE);
                        return;
                    }
                    Objects.requireNonNull(paymentActivity.getViewModel());
                    return;
                }
                // Shown when no payment method has been selected; the trailing arguments (0, 2,
                // null) follow the `showError` defaults signature.
                String string = paymentActivity.getString(R.string.please_select_order_id);
                MessageHost.Defaults.showError(paymentActivity, string, 0, 2, null);
                return;
            case 2:
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                int detailInit = ProductDetailActivity.CLASS_INIT;
                // Reads the product LiveData's current value; if it is still empty,
                // `requireNonNull` throws instead of adding to the cart.
                Object product = productDetailActivity.getViewModel().product.getValue();
                Objects.requireNonNull(product);
                productDetailActivity.addToCart((Product) product);
                return;
            case 3:
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.target;
                int detailBindingInit = ProductDetailActivity.CLASS_INIT;
                TextView textView = productDetailBinding.extraInfoText;
                // Toggles the extra info text. For example, VISIBLE (0) sets `flag` to 8 (GONE),
                // while GONE keeps `flag` at 0 and shows the text again.
                if (textView.getVisibility() == 0) {
                    flag = 8;
                }
                textView.setVisibility(flag);
                // Reads the visibility again after the change, so the arrow points up exactly when
                // the text is now shown.
                productDetailBinding.extraInfoToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, productDetailBinding.extraInfoText.getVisibility() == 0 ? R.drawable.ic_navigate_up : R.drawable.ic_navigate_down, 0);
                return;
            case 4:
                AddCommentActivity addCommentActivity = (AddCommentActivity) this.target;
                int addCommentInit = AddCommentActivity.CLASS_INIT;
                // Both comment screens simply close on this click.
                addCommentActivity.finish();
                return;
            case 5:
                CommentListActivity commentListActivity = (CommentListActivity) this.target;
                int commentListInit = CommentListActivity.CLASS_INIT;
                commentListActivity.finish();
                return;
            case 6:
                HamyariActivity melrivanActivity = (HamyariActivity) this.target;
                int melrivanInit = HamyariActivity.CLASS_INIT;
                // Routes through the back-press dispatcher rather than `finish()`, so any
                // registered back callbacks run first.
                melrivanActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                ActivityImageViewBinding activityImageViewBinding = (ActivityImageViewBinding) this.target;
                int imageViewInit = ImageViewActivity.CLASS_INIT;
                ViewPager2 pager = activityImageViewBinding.viewPager2;
                // Moves one page forward with a smooth scroll; `ViewPager2` clamps the index, so
                // on the last page the pager stays where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                return;
            case 8:
                ProductListActivity productListActivity = (ProductListActivity) this.target;
                int productListInit = ProductListActivity.CLASS_INIT;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(productListActivity);
                // Finds the current filter type's position in the list; `indexOf` gives -1 when it
                // is absent, and `AlertDialog` then shows no item checked.
                int selectedIndex = productListActivity.getViewModel().getFilterTypes().indexOf(productListActivity.getViewModel().getFilterType());
                DialogClickListener clickListener = new DialogClickListener(productListActivity, 1);
                dialogBuilder.setSingleChoiceItems(R.array.filterTitlesArray, selectedIndex, clickListener);
                String string2 = productListActivity.getString(R.string.filter);
                dialogBuilder.setTitle(string2);
                // The builder is stored on the activity and fetched back through its getter before
                // the cancel listener is added and the dialog is shown.
                productListActivity.filterDialog = dialogBuilder;
                AlertDialog.Builder filterDialog = productListActivity.getFilterDialog();
                DialogCancelListener cancelListener = new DialogCancelListener(productListActivity, 1);
                filterDialog.setOnCancelListener(cancelListener);
                // Marks the dialog as showing in the view model before it is displayed.
                productListActivity.getViewModel().dialogShowing = true;
                productListActivity.getFilterDialog().show();
                return;
            case 9:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int profileInit = ProfileFragment.CLASS_INIT;
                // A null or blank session token counts as logged out; for example, "   " sets
                // `flag` to 1 and opens the login prompt instead of the order history.
                String sessionUserId = AppSession.token;
                if (sessionUserId == null || StringsKt.isBlank(sessionUserId)) {
                    flag = 1;
                }
                if (flag == 0) {
                    profileFragment.startActivity(new Intent(profileFragment.requireContext(), OrderHistoryActivity.class));
                    return;
                } else {
                    profileFragment.promptLogin();
                    return;
                }
            case 10:
                LoginStep3Fragment loginFragment = (LoginStep3Fragment) this.target;
                int loginInit = LoginStep3Fragment.ARG_POSITION;
                TextAlign alignment = TextAlign.CENTER;
                // Any earlier exit dialog is dismissed first, so repeated clicks never stack
                // dialogs; the new one is stored at the end of this case.
                AbstractDialog exitDialog = loginFragment.exitDialog;
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                androidx.fragment.app.FragmentActivity activity = loginFragment.requireActivity();
                String confirmTitle = loginFragment.getString(R.string.confirm_exit);
                HeaderText title = new HeaderText(confirmTitle, alignment);
                String message = loginFragment.getString(R.string.exit_from_login);
                DialogText.Body message2 = new DialogText.Body(message, alignment);
                String confirmButton = loginFragment.getString(R.string.ok);
                // The confirm button carries action code 11 bound to the fragment; the cancel
                // button uses the shared `DismissAction` instance.
                ConfirmAction confirmAction = new ConfirmAction(loginFragment, 11);
                ActionButton confirmButton2 = new ActionButton(confirmButton, -111, confirmAction);
                String dismissButton = loginFragment.getString(R.string.cancel);
                DismissAction dismissAction = DismissAction.INSTANCE;
                ActionButton dismissButton2 = new ActionButton(dismissButton, -111, dismissAction);
                // Title and body are both centred by the same `TextAlign.CENTER` value chosen
                // above.
                ConfirmDialog dialog = new ConfirmDialog(activity, title, message2, false, confirmButton2, dismissButton2, -111, null, null);
                dialog.show();
                loginFragment.exitDialog = dialog;
                return;
            case 11:
                LoginStep3Binding passwordStepBinding = (LoginStep3Binding) this.target;
                EditText field;
                int icon;
                // The current mode is detected by the transformation class's simple name. A
                // password mask switches to plain single-line text with the "visibility off" icon,
                // and anything else switches back to the mask with the eye icon.
                if (((EditText) passwordStepBinding.passwordField).getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    ((EditText) passwordStepBinding.passwordField).setTransformationMethod(new SingleLineTransformationMethod());
                    field = (EditText) passwordStepBinding.passwordField;
                    icon = R.drawable.ic_baseline_visibility_off_24;
                } else {
                    ((EditText) passwordStepBinding.passwordField).setTransformationMethod(new PasswordTransformationMethod());
                    field = (EditText) passwordStepBinding.passwordField;
                    icon = R.drawable.ic_baseline_eye_24;
                }
                field.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
                EditText passwordField = (EditText) passwordStepBinding.passwordField;
                // Puts the cursor after the last character once the transformation has changed.
                passwordField.setSelection(passwordField.getText().length());
                return;
            default:
                // Any `action` outside 0 to 11 lands here and closes the FAQ screen.
                FAQActivity faqActivity = (FAQActivity) this.target;
                int faqInit = FAQActivity.CLASS_INIT;
                faqActivity.finish();
                return;
        }
    }
}
