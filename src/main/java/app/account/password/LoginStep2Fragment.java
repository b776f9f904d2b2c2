/*
 * Second sign-in screen, where the user types a new password and then repeats it. onViewCreated
 * finds every required child of the inflated layout, wraps them in an InputDialogViewHolder and
 * takes the SignUpViewModel from the hosting AuthActivity. Text watchers copy both fields into
 * that view model on every edit. Observers on its error and reset-password streams react to
 * results, and the login button handler gets the holder, fragment, root view and view model
 * together. onCreateView must run first so that onViewCreated receives a view with these children.
 */
package app.account.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

import com.royrodriguez.transitionbutton.TransitionButton;

import session.AppSession;

import app.shop.ui.BaseFragment;

import app.ui.binding.InputDialogViewHolder;

import app.ui.clicks.DispatchingClickListener;

import app.cart.DialogClickListener;

import observation.FragmentObserver;

import app.observers.UiCallback;

import runtime.KotlinIntrinsics;

import shop.hyperonline.R;
import shop.hyperonline.ui.profile.auth.AuthActivity;

import app.productdetail.handlers.ProductDetailClickDispatcher;

public final class LoginStep2Fragment extends BaseFragment {
    public static final int ARG_POSITION = 0;
    /**
     * Set only once onViewCreated has found every required view. It stays null if that method
     * throws.
     */
    public InputDialogViewHolder binding;
    /**
     * Taken from AuthActivity in onViewCreated. getViewModel throws while this is still unset.
     */
    public SignUpViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Holds the id of the first missing view and is read only on the failure path at the end.
        int i;
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // Views are looked up in a fixed order and the first null result decides the error. If
        // both main_lil and repeat_password_et are missing, the message names main_lil.
        View findChildViewById = AppSession.findChildViewById(view, R.id.login_btn);
        if (findChildViewById != null) {
            TransitionButton transitionButton = (TransitionButton) findChildViewById;
            View findChildViewById2 = AppSession.findChildViewById(view, R.id.main_lil);
            if (findChildViewById2 != null) {
                LinearLayout linearLayout = (LinearLayout) findChildViewById2;
                View findChildViewById3 = AppSession.findChildViewById(view, R.id.new_password_et);
                if (findChildViewById3 != null) {
                    EditText editText = (EditText) findChildViewById3;
                    View findChildViewById4 = AppSession.findChildViewById(view, R.id.new_password_et_end_icon);
                    if (findChildViewById4 != null) {
                        View findChildViewById5 = AppSession.findChildViewById(view, R.id.repeat_password_et);
                        if (findChildViewById5 != null) {
                            EditText editText2 = (EditText) findChildViewById5;
                            View findChildViewById6 = AppSession.findChildViewById(view, R.id.repeat_password_et_end_icon);
                            if (findChildViewById6 != null) {
                                // The root view itself is cast to CoordinatorLayout, so the
                                // layout's root must be one.
                                this.binding = new InputDialogViewHolder(
                                        (CoordinatorLayout) view,
                                        transitionButton,
                                        linearLayout,
                                        editText,
                                        findChildViewById4,
                                        editText2,
                                        findChildViewById6
                                );
                                // The cast on requireActivity() means this fragment works only
                                // inside AuthActivity. Any other host fails with
                                // ClassCastException.
                                SignUpViewModel viewModel = ((AuthActivity) requireActivity()).getViewModel();
                                KotlinIntrinsics.checkNotNullParameter(viewModel, "<set-?>");
                                this.viewModel = viewModel;
                                InputDialogViewHolder inputDialogViewHolder = this.binding;
                                if (inputDialogViewHolder != null) {
                                    inputDialogViewHolder.newPasswordEt.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // Stores the raw text on every edit, without trimming,
                                            // so the view model's password always matches the
                                            // field.
                                            LoginStep2Fragment.this.getViewModel().password = String.valueOf(editable);
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }
                                    });
                                    inputDialogViewHolder.repeatPasswordEt.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // The repeat field works the same way and keeps
                                            // repeatPassword in step with what is typed.
                                            LoginStep2Fragment.this.getViewModel().repeatPassword = String.valueOf(editable);
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }
                                    });
                                    inputDialogViewHolder.newPasswordEtEndIcon.setOnClickListener(new ProductDetailClickDispatcher(inputDialogViewHolder, 5));
                                    inputDialogViewHolder.repeatPasswordEtEndIcon.setOnClickListener(new DispatchingClickListener(inputDialogViewHolder, 5));
                                    SignUpViewModel viewModel2 = getViewModel();
                                    // Both observers are bound to the view's lifecycle. They stop
                                    // receiving values once this view is destroyed and are added
                                    // again when it is recreated.
                                    viewModel2.errorMessages.observe(getViewLifecycleOwner(), new UiCallback(this, 16));
                                    viewModel2.resetPasswordResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 12));
                                    // The click listener is set after the observers, so results
                                    // caused by a click already have listeners in place.
                                    inputDialogViewHolder.loginBtn.setOnClickListener(new DialogClickListener(inputDialogViewHolder, this, view, viewModel2, 2));
                                    return;
                                }
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            i = R.id.repeat_password_et_end_icon;
                        } else {
                            i = R.id.repeat_password_et;
                        }
                    } else {
                        i = R.id.new_password_et_end_icon;
                    }
                } else {
                    i = R.id.new_password_et;
                }
            } else {
                i = R.id.main_lil;
            }
        } else {
            i = R.id.login_btn;
        }
        // getResourceName turns the numeric id into its resource name, so the exception says which
        // view was missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_login_step2_1, viewGroup, false);
    }

    /**
     * Guards against use before onViewCreated: an unset view model raises an
     * uninitialized-property error rather than returning null.
     */
    public final SignUpViewModel getViewModel() {
        SignUpViewModel signUpViewModel = this.viewModel;
        if (signUpViewModel != null) {
            return signUpViewModel;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /** Shows a failed check of the form. */
    public final void showError(String message) {
        showErrorSnackBar(message, Snackbar.LENGTH_LONG);
    }
}
