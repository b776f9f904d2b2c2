/*
 * Reset-password screen with a temporary-password field, a new password field and a repeat field.
 * onViewCreated binds nine required views into a PasswordViewModel, takes the SignUpViewModel from
 * the hosting AuthActivity, and starts SMS code retrieval whose strings are written into the
 * temporary-password field by ErrorMessageObserver. Each of the three fields gets a trimming
 * watcher that writes into the view model, and each field is then refilled from it. Click handlers
 * cover the two eye icons, back and change-password, and observers follow the error, user and
 * reset results. togglePasswordVisibility switches a field between masked and plain text.
 */
package app.account.password;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;

import com.airbnb.lottie.LottieAnimationView;
import com.royrodriguez.transitionbutton.TransitionButton;

import session.AppSession;

import app.shop.ui.BaseFragment;

import app.ui.binding.PasswordViewModel;

import app.clicks.ClickDispatcher;

import observation.FragmentObserver;

import app.observers.UiCallback;

import shop.hyperonline.ui2.ClickHandler;

import home.HomeActionClickListener;
import home.UiUpdateObserver;

import runtime.KotlinIntrinsics;

import shop.hyperonline.R;
import shop.hyperonline.ui.profile.auth.AuthActivity;

import app.sms.CodeExtractor;
import app.sms.RetrieverConfig;

import app.productdetail.handlers.ProductDetailClickDispatcher;

public final class ResetPasswordFragment extends BaseFragment {
    public static final int ARG_POSITION = 0;
    /**
     * Set in onViewCreated once every view has been found. It is read through getBinding, which
     * throws while it is unset.
     */
    public PasswordViewModel binding;
    public SignUpViewModel viewModel;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Holds the id of the first missing view and is used only for the exception at the end.
        int i;
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // The lookup order decides which id is reported: back_btn is checked first and
        // repeat_password_et_end_icon last.
        View findChildViewById = AppSession.findChildViewById(view, R.id.back_btn);
        if (findChildViewById != null) {
            ImageView imageView = (ImageView) findChildViewById;
            View findChildViewById2 = AppSession.findChildViewById(view, R.id.change_password_btn);
            if (findChildViewById2 != null) {
                TransitionButton transitionButton = (TransitionButton) findChildViewById2;
                View findChildViewById3 = AppSession.findChildViewById(view, R.id.new_password_et);
                if (findChildViewById3 != null) {
                    EditText editText = (EditText) findChildViewById3;
                    View findChildViewById4 = AppSession.findChildViewById(view, R.id.new_password_et_end_icon);
                    if (findChildViewById4 != null) {
                        View findChildViewById5 = AppSession.findChildViewById(view, R.id.password_et_end_icon_click);
                        if (findChildViewById5 != null) {
                            // password_et_end_icon_click must be a LottieAnimationView, or this
                            // cast fails.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) findChildViewById5;
                            View findChildViewById6 = AppSession.findChildViewById(view, R.id.password_temp_et);
                            if (findChildViewById6 != null) {
                                EditText editText2 = (EditText) findChildViewById6;
                                View findChildViewById7 = AppSession.findChildViewById(view, R.id.repeat_password_et);
                                if (findChildViewById7 != null) {
                                    EditText editText3 = (EditText) findChildViewById7;
                                    View findChildViewById8 = AppSession.findChildViewById(view, R.id.repeat_password_et_end_icon);
                                    if (findChildViewById8 != null) {
                                        this.binding = new PasswordViewModel((CoordinatorLayout) view, imageView, transitionButton, editText, findChildViewById4, lottieAnimationView, editText2, editText3, findChildViewById8);
                                        // Requires AuthActivity as the host; any other host throws
                                        // ClassCastException.
                                        SignUpViewModel viewModel = ((AuthActivity) requireActivity()).getViewModel();
                                        KotlinIntrinsics.checkNotNullParameter(viewModel, "<set-?>");
                                        this.viewModel = viewModel;
                                        // SMS retrieval is configured for this fragment, switched
                                        // on, and set to expect a code of length 4.
                                        RetrieverConfig retrieverConfig = new RetrieverConfig(this);
                                        retrieverConfig.enabled = true;
                                        retrieverConfig.codeLength = 4;
                                        CodeExtractor codeExtractor = new CodeExtractor<>(retrieverConfig);
                                        // Each string the extractor publishes goes to
                                        // ErrorMessageObserver with type 1, which targets this
                                        // fragment and writes the string into password_temp_et. A
                                        // null value instead focuses that field and opens the
                                        // keyboard.
                                        Observable.fromPublisher(codeExtractor).subscribe(new ErrorMessageObserver(this, 1));
                                        // Read through getBinding straight after it is assigned,
                                        // so the uninitialized check cannot trigger here.
                                        PasswordViewModel binding = getBinding();
                                        binding.newPasswordEtEndIcon.setOnClickListener(new HomeActionClickListener(this, binding, 4));
                                        binding.repeatPasswordEtEndIcon.setOnClickListener(new ClickDispatcher(this, binding, 6));
                                        binding.backBtn.setOnClickListener(new ProductDetailClickDispatcher(this, 7));
                                        SignUpViewModel viewModel2 = this.viewModel;
                                        if (viewModel2 != null) {
                                            binding.changePasswordBtn.setOnClickListener(new ClickHandler(binding, viewModel2, this, 2));
                                            // Order matters: each watcher is attached before its
                                            // setText, so the restored value passes through the
                                            // watcher and is written back trimmed.
                                            // password_temp_et maps to cityTitle, new_password_et
                                            // to title and repeat_password_et to note.
                                            binding.passwordTempEt.addTextChangedListener(new PasswordFieldWatcher(viewModel2));
                                            binding.passwordTempEt.setText(viewModel2.cityTitle);
                                            binding.newPasswordEt.addTextChangedListener(new NewPasswordWatcher(viewModel2));
                                            binding.newPasswordEt.setText(viewModel2.title);
                                            binding.repeatPasswordEt.addTextChangedListener(new RepeatPasswordWatcher(viewModel2));
                                            binding.repeatPasswordEt.setText(viewModel2.note);
                                            // All three observers follow the view's lifecycle and
                                            // stop when the view is destroyed.
                                            viewModel2.errorMessages.observe(getViewLifecycleOwner(), new UiCallback(this, 17));
                                            viewModel2.userResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 14));
                                            viewModel2.resetPasswordResult.observe(getViewLifecycleOwner(), new UiUpdateObserver(this, viewModel2, binding, 3));
                                            return;
                                        }
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    i = R.id.repeat_password_et_end_icon;
                                } else {
                                    i = R.id.repeat_password_et;
                                }
                            } else {
                                i = R.id.password_temp_et;
                            }
                        } else {
                            i = R.id.password_et_end_icon_click;
                        }
                    } else {
                        i = R.id.new_password_et_end_icon;
                    }
                } else {
                    i = R.id.new_password_et;
                }
            } else {
                i = R.id.change_password_btn;
            }
        } else {
            i = R.id.back_btn;
        }
        // Names the missing view's resource in the exception.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_reset_pass, viewGroup, false);
    }

    /**
     * Returns the binding, or throws an uninitialized-property error if onViewCreated has not set
     * it yet.
     */
    public final PasswordViewModel getBinding() {
        PasswordViewModel passwordViewModel = this.binding;
        if (passwordViewModel != null) {
            return passwordViewModel;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Switches the field between masked and plain text and swaps its end icon to match
    public final void togglePasswordVisibility(EditText editText) {
        int i;
        // The current method is checked by its simple class name. Only a method whose class is
        // named PasswordTransformationMethod counts as masked. Any other method, such as a
        // subclass with a different name, is treated as plain and gets masked.
        if (editText.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            // A masked field is switched to plain single-line text and gets the visibility_off
            // icon.
            editText.setTransformationMethod(new SingleLineTransformationMethod());
            i = R.drawable.ic_baseline_visibility_off_24;
        } else {
            // A plain field is masked and gets the eye icon.
            editText.setTransformationMethod(new PasswordTransformationMethod());
            i = R.drawable.ic_baseline_eye_24;
        }
        // Puts the chosen icon on the end side. The zeros mean no drawable at the start, top and
        // bottom.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, i, 0);
        // Moves the cursor after the last character, for example to 8 for an 8-character password.
        editText.setSelection(editText.getText().length());
    }

    /** Shows a failed check of the form. */
    public final void showSnackbar(String message) {
        showErrorSnackBar(message, Snackbar.LENGTH_LONG);
    }
}
