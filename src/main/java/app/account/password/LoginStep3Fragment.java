/*
 * Third sign-in screen, where the user enters a password for the mobile number held in the shared
 * SignUpViewModel. onViewCreated finds eight required views, wraps them in a LoginStep3Binding and
 * takes the view model from the hosting AuthActivity. It then wires click handlers, a trimming
 * password watcher and observers for the loading, profile, error and login results. The password
 * field is refilled from the view model, and the mobile number is shown in a label. A back-press
 * callback tied to the view's lifecycle hands Back to a ScreenActionHandler.
 */
package app.account.password;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.OnBackPressedCallback;

import com.google.android.material.button.MaterialButton;
import com.royrodriguez.transitionbutton.TransitionButton;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;

import shop.hyperonline.ui.profile.auth.AuthActivity;

import session.AppSession;

import dispatch.TaskDispatcher;

import app.shop.ui.AuthClickListener;
import app.shop.ui.BaseFragment;

import app.ui.binding.LoginStep3Binding;

import app.cart.CartClickListener;

import observation.FragmentObserver;

import app.observers.ScreenCallback;

import app.checkout.ScreenActionHandler;

import home.UiUpdateObserver;

import runtime.KotlinIntrinsics;

import shop.hyperonline.R;

import app.productdetail.handlers.ProductDetailClickDispatcher;

public final class LoginStep3Fragment extends BaseFragment {
    public static final int ARG_POSITION = 0;
    /**
     * Assigned in onViewCreated, and only after all eight views have been found.
     */
    public LoginStep3Binding binding;
    public SignUpViewModel viewModel;
    /** The open "leave sign-in?" dialog, if any. */
    public AbstractDialog exitDialog;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Holds the id of the first missing view and is used only to build the exception message.
        int i;
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // The lookup order fixes which id the error names: change_mobile_btn is checked first and
        // reset_pass_btn last.
        View findChildViewById = AppSession.findChildViewById(view, R.id.change_mobile_btn);
        if (findChildViewById != null) {
            View findChildViewById2 = AppSession.findChildViewById(view, R.id.login_btn);
            if (findChildViewById2 != null) {
                TransitionButton transitionButton = (TransitionButton) findChildViewById2;
                View findChildViewById3 = AppSession.findChildViewById(view, R.id.main_lil);
                if (findChildViewById3 != null) {
                    LinearLayout linearLayout = (LinearLayout) findChildViewById3;
                    View findChildViewById4 = AppSession.findChildViewById(view, R.id.mobile_tv);
                    if (findChildViewById4 != null) {
                        TextView textView = (TextView) findChildViewById4;
                        View findChildViewById5 = AppSession.findChildViewById(view, R.id.password_et);
                        if (findChildViewById5 != null) {
                            EditText editText = (EditText) findChildViewById5;
                            View findChildViewById6 = AppSession.findChildViewById(view, R.id.password_et_end_icon_click);
                            if (findChildViewById6 != null) {
                                View findChildViewById7 = AppSession.findChildViewById(view, R.id.reset_pass_btn);
                                if (findChildViewById7 != null) {
                                    // The root must be a CoordinatorLayout, change_mobile_btn an
                                    // ImageView and reset_pass_btn a MaterialButton, or these
                                    // casts fail.
                                    this.binding = new LoginStep3Binding((CoordinatorLayout) view, (ImageView) findChildViewById, transitionButton, linearLayout, textView, editText, findChildViewById6, (MaterialButton) findChildViewById7);
                                    // Works only under AuthActivity. Because the view model comes
                                    // from the activity, this screen shares state with the other
                                    // fragments that read it there.
                                    SignUpViewModel viewModel = ((AuthActivity) requireActivity()).getViewModel();
                                    KotlinIntrinsics.checkNotNullParameter(viewModel, "<set-?>");
                                    this.viewModel = viewModel;
                                    LoginStep3Binding loginStep3Binding = this.binding;
                                    if (loginStep3Binding != null) {
                                        ((View) loginStep3Binding.changeMobileBtn).setOnClickListener(new CartClickListener(this, 4));
                                        loginStep3Binding.passwordEtEndIconClick.setOnClickListener(new ScreenActionHandler(loginStep3Binding, 11));
                                        SignUpViewModel signUpViewModel = this.viewModel;
                                        if (signUpViewModel != null) {
                                            // The loading, profile, error and login observers are
                                            // all bound to the view's lifecycle, so each one stops
                                            // delivering once this view is destroyed.
                                            signUpViewModel.loading.observe(getViewLifecycleOwner(), new TaskDispatcher(this, 18));
                                            ((MaterialButton) loginStep3Binding.resetPassBtn).setOnClickListener(new ProductDetailClickDispatcher(signUpViewModel, 6));
                                            signUpViewModel.profileResult.observe(getViewLifecycleOwner(), new ScreenCallback(signUpViewModel, this, 4));
                                            ((TransitionButton) loginStep3Binding.loginBtn).setOnClickListener(new AuthClickListener(loginStep3Binding, this, view, signUpViewModel, 3));
                                            ((EditText) loginStep3Binding.passwordEt).addTextChangedListener(new PasswordTextWatcher(signUpViewModel));
                                            ((EditText) loginStep3Binding.passwordEt).setText(signUpViewModel.password);
                                            // By now the password watcher has been attached and
                                            // then the stored password has been set, so that
                                            // setText has already run the watcher and written the
                                            // trimmed text back. The label is the your_mobile
                                            // string, then " : ", then the mobile. A null mobile
                                            // shows as "null" because string concatenation
                                            // converts it.
                                            loginStep3Binding.mobileTv.setText(getString(R.string.your_mobile) + " : " + signUpViewModel.mobile);
                                            signUpViewModel.errorMessages.observe(getViewLifecycleOwner(), new FragmentObserver(this, 13));
                                            signUpViewModel.loginResult.observe(getViewLifecycleOwner(), new UiUpdateObserver(signUpViewModel, this, loginStep3Binding, 2));
                                            // Back asks before leaving the sign-in.
                                            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                                                @Override
                                                public void handleOnBackPressed() {
                                                    // Runs only while this view exists. The dispatcher
                                                    // tries the most recently added enabled callback
                                                    // first, so this one takes Back ahead of callbacks
                                                    // registered earlier. A new ScreenActionHandler is
                                                    // built on each press and given the root view.
                                                    new ScreenActionHandler(LoginStep3Fragment.this, 10).onClick(view);
                                                }
                                            });
                                            return;
                                        }
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                i = R.id.reset_pass_btn;
                            } else {
                                i = R.id.password_et_end_icon_click;
                            }
                        } else {
                            i = R.id.password_et;
                        }
                    } else {
                        i = R.id.mobile_tv;
                    }
                } else {
                    i = R.id.main_lil;
                }
            } else {
                i = R.id.login_btn;
            }
        } else {
            i = R.id.change_mobile_btn;
        }
        // On the failure path the id is turned into its resource name, so the exception names the
        // missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without being attached to the container, because the fragment
        // manager adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_login_step3, viewGroup, false);
    }
}
