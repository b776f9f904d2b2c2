/*
 * Shares one click listener type across several screens: the action code picks a branch and casts
 * target to the type that branch needs. Passing a target that does not match its code fails with a
 * ClassCastException. Two branches start network work: the favorite toggle and the forgot-password
 * request. Each first sets a loading flag, attaches a doFinally callback and a result observer,
 * and subscribes. The other branches navigate, dismiss, finish or toggle password visibility.
 */
package app.productdetail.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.account.password.CheckoutFragment;
import app.account.password.LoginStep2Fragment;
import app.account.password.LoginStep3Fragment;
import app.account.password.ProfileInfoSubscriber;
import app.account.password.ResetPasswordFragment;
import app.account.password.SignUpViewModel;

import app.ui.binding.InputDialogViewHolder;

import app.observers.EventDispatcher;

import checks.NullChecks;

import app.shop.ui.SingleUse;


import events.EventCallback;

import app.model.Product;

import io.reactivex.Single;

import session.AppSession;


import kotlin.text.StringsKt;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;
import shop.hyperonline.ui.profile.ProfileFragment;
import shop.hyperonline.ui.profile.auth.AuthActivity;
import shop.hyperonline.ui.profile.fav.FavActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity;

public final class ProductDetailClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ProductDetailClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 8 have their own cases; any other value is treated as the order-history
        // close.
        switch (action) {
            case 0:
                ProductDetailViewModel this_apply = (ProductDetailViewModel) target;
                int detailFlags = ProductDetailActivity.FLAGS;
                NullChecks.checkParameter(this_apply, "$this_apply");
                Product product = this_apply.product.getValue();
                String id = product == null ? null : product.getId();
                // The product id must exist even for a signed-out user, because this check runs
                // before the session token is looked at.
                NullChecks.checkNotNull(id);
                // Toggles the favorite only for a signed-in user; otherwise asks for login.
                if (!(AppSession.token == null || StringsKt.isBlank(AppSession.token))) {
                    // loading is raised before subscribing; the EventDispatcher given to doFinally
                    // runs once the request ends, whether it succeeds or fails.
                    this_apply.loading.setValue(Boolean.TRUE);
                    String userId = AppSession.token;
                    NullChecks.checkNotNull(userId);
                    // The session token is sent as the user id together with the product id. The
                    // toggle request passes through l_2.e, and the result is used as a Single.
                    Single request = androidx.emoji2.text.l_2.e(this_apply.apiService.toggleFavorite(userId, id));
                    EventDispatcher callback = new EventDispatcher(this_apply, 7);
                    ta.a_2 disposables = this_apply.disposables;
                    // ToggleFavoriteObserver flips loading2 on a result code of "0" and posts the
                    // server message.
                    ToggleFavoriteObserver observer = new ToggleFavoriteObserver(this_apply, disposables);
                    try {
                        request.doFinally(callback::run).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        androidx.activity.m_2.j0(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                    return;
                }
                // This is reached for a null user id or one that isBlank accepts.
                this_apply.loginRequired.setValue(new SingleUse<>(Boolean.TRUE));
                return;
            case 1:
                HamyariActivity this$0 = (HamyariActivity) target;
                int melrivanFlags = HamyariActivity.FLAGS;
                NullChecks.checkParameter(this$0, "this$0");
                Object selected = this$0.getViewModel().product.getValue();
                NullChecks.checkNotNull(selected);
                // The activity's own view model must hold a product, or checkNotNull stops the
                // selection.
                this$0.onProductSelected((Product) selected);
                return;
            case 2:
                MarketRegulationActivity this$02 = (MarketRegulationActivity) target;
                int regulationFlags = MarketRegulationActivity.FLAGS;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                ProfileFragment this$03 = (ProfileFragment) target;
                int profilePosition = ProfileFragment.ARG_POSITION;
                NullChecks.checkParameter(this$03, "this$0");
                // Opens the sign-in screen from the profile fragment's context.
                this$03.startActivity(new Intent(this$03.requireContext(), AuthActivity.class));
                return;
            case 4:
                // Here target is the dialog itself, and the click only dismisses it.
                Dialog bottomSheetDialog = (Dialog) target;
                int checkoutPosition = CheckoutFragment.ARG_POSITION;
                NullChecks.checkParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            case 5:
                InputDialogViewHolder this_apply2 = (InputDialogViewHolder) target;
                int loginStep2Position = LoginStep2Fragment.ARG_POSITION;
                NullChecks.checkParameter(this_apply2, "$this_apply");
                // Switches the password field between hidden and visible text.
                if (this_apply2.editText.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    this_apply2.editText.setTransformationMethod(new SingleLineTransformationMethod());
                    // The end icon is swapped each time so that it matches the new state.
                    this_apply2.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                } else {
                    this_apply2.editText.setTransformationMethod(new PasswordTransformationMethod());
                    this_apply2.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_eye_24, 0);
                }
                EditText editText = this_apply2.editText;
                // The cursor is put back at the end of the text after the transformation changes.
                editText.setSelection(editText.getText().length());
                return;
            case 6:
                SignUpViewModel this_apply3 = (SignUpViewModel) target;
                int loginStep3Position = LoginStep3Fragment.ARG_POSITION;
                NullChecks.checkParameter(this_apply3, "$this_apply");
                // An empty mobile string skips the request, so the click does nothing.
                if (this_apply3.mobile.length() > 0) {
                    String mobile = this_apply3.mobile;
                    NullChecks.checkParameter(mobile, "mobile");
                    this_apply3.loading2.setValue(Boolean.TRUE);
                    // loading2 is raised, then the forgot-password request for the mobile number
                    // is subscribed. The EventCallback passed to doFinally runs when the request
                    // ends. ProfileInfoSubscriber receives the result.
                    Single forgetRequest = androidx.emoji2.text.l_2.e(this_apply3.userRepository.forgetPassword(mobile));
                    EventCallback forgetCallback = new EventCallback(this_apply3, 16);
                    ta.a_2 disposables2 = this_apply3.disposables;
                    ProfileInfoSubscriber subscriber = new ProfileInfoSubscriber(this_apply3, disposables2);
                    try {
                        forgetRequest.doFinally(forgetCallback::run).subscribe(subscriber);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        androidx.activity.m_2.j0(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                    return;
                }
                return;
            case 7:
                ResetPasswordFragment this$04 = (ResetPasswordFragment) target;
                int resetPosition = ResetPasswordFragment.ARG_POSITION;
                NullChecks.checkParameter(this$04, "this$0");
                // Finishes the activity that hosts the reset-password fragment.
                this$04.requireActivity().finish();
                return;
            case 8:
                FavActivity this$05 = (FavActivity) target;
                int favFlags = FavActivity.FLAGS;
                NullChecks.checkParameter(this$05, "this$0");
                this$05.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                OrderHistoryActivity this$06 = (OrderHistoryActivity) target;
                int historyFlags = OrderHistoryActivity.FLAGS;
                NullChecks.checkParameter(this$06, "this$0");
                this$06.finish();
                return;
        }
    }
}
