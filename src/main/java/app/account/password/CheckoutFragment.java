/*
 * Drives the mobile-number step of login. It uses the SignUpViewModel of the hosting AuthActivity
 * and keeps viewModel.mobile equal to the trimmed field text. The submit button is enabled only
 * while the privacy box is checked, and its click goes to ProductClickListener. Replies come back
 * through the loginResult, loginError and errorMessages observers, which are tied to the view's
 * lifecycle so they end with the view.
 */
package app.account.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import app.input.MultiTargetCallback;
import app.shop.ui.BaseFragment;
import app.shop.ui.ProductClickListener;
import app.ui.binding.LoginButtonBinding;
import app.ui.clicks.ActionClickListener;
import handlers.ClickHandler;
import home.HomeDetailObserver;
import shop.hyperonline.ui.profile.auth.AuthActivity;

/**
 * Login step 1: the mobile number and the privacy terms. The reply's step routes to the code step,
 * the password step, or stops the button (HomeDetailObserver).
 */
public final class CheckoutFragment extends BaseFragment {
    public static final int initMarker = 0;
    public static final int DEFAULT_FLAGS = 0;
    private LoginButtonBinding binding;
    private SignUpViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginButtonBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = ((AuthActivity) requireActivity()).getViewModel();
        LoginButtonBinding binding = getBinding();
        // The saved number is put back before the watcher is attached, so restoring it does not
        // run afterTextChanged.
        binding.inputField.setText(viewModel.mobile);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getViewModel().mobile = String.valueOf(editable).trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The privacy terms must be accepted before the number can be sent.
        binding.submitButton.setEnabled(binding.checkboxPrivacy.isChecked());
        // The listener only reacts to later changes; the line above sets the state the button
        // starts in.
        binding.checkboxPrivacy.setOnCheckedChangeListener((button, checked) -> getBinding().submitButton.setEnabled(checked));
        binding.agreePrivacyTv.setOnClickListener(new ActionClickListener(this, 6));
        binding.submitButton.setOnClickListener(new ProductClickListener(binding, this, view, viewModel, 3));
        // The view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view registers fresh ones without duplicates.
        viewModel.loginResult.observe(getViewLifecycleOwner(), new HomeDetailObserver(viewModel, this, binding, 2));
        viewModel.loginError.observe(getViewLifecycleOwner(), new ClickHandler(binding, this, 5));
        viewModel.errorMessages.observe(getViewLifecycleOwner(), new MultiTargetCallback(this, 10));
    }

    public LoginButtonBinding getBinding() {
        return binding;
    }

    public SignUpViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Shows the message in a long Snackbar through the base fragment's showSnackbar, and is public
     * for callers outside this class.
     */
    public void showInfoMessage(String message) {
        showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    public static final int DEFAULT_TYPE = 0;
    public static final int ARG_POSITION = 0;
}
