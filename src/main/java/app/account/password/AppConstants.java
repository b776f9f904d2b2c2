/*
 * Drives the code-entry step of login. It borrows the SignUpViewModel held by the hosting
 * AuthActivity, so the number and code typed here are shared with the other login steps. It
 * mirrors the typed code into viewModel.code, wires the submit, end-icon and resend clicks, and
 * observes login replies and error messages for the view's lifetime. A single CountDownTimer, kept
 * in a field, gates the resend link: startTimer replaces any running timer and onDestroyView
 * cancels it, so no tick touches views that are gone.
 */
package app.account.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.observers.ScreenCallback;
import app.shop.ui.AuthClickListener;
import app.shop.ui.BaseFragment;
import app.shop.ui.MultiActionClickListener;
import app.sms.CodeExtractor;
import app.sms.RetrieverConfig;
import app.ui.binding.OtpLoginForm;
import dispatch.TaskDispatcher;
import home.HomeActionClickListener;
import io.reactivex.Observable;
import shop.hyperonline.R;
import shop.hyperonline.ui.profile.auth.AuthActivity;

/**
 * Login code step (reply step "2"): the 4-digit code sent by SMS, typed or filled from the SMS,
 * goes to loginStep2; the code can be sent again once the timer has run out.
 */
public final class AppConstants extends BaseFragment {
    public static final int CLASS_MARKER = 0;
    public static final int p0 = 0;
    public static final int DEFAULT_TYPE = 0;
    /**
     * How long to wait before the resend link appears; startTimer ticks once a second across this
     * span.
     */
    private static final long RESEND_AFTER_MS = 60_000L;

    private OtpLoginForm binding;
    private SignUpViewModel viewModel;
    private CountDownTimer timer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OtpLoginForm.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = ((AuthActivity) requireActivity()).getViewModel();
        OtpLoginForm binding = getBinding();
        binding.mobileTv.setText(getString(R.string.verification_code_desc) + " " + viewModel.mobile);
        // The watcher is attached before the saved code is put back below, so that setText also
        // runs afterTextChanged and stores the restored text trimmed.
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getViewModel().code = String.valueOf(editable).trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.codeEt.setText(viewModel.code);
        binding.codeEtEndIcon.setOnClickListener(new MultiActionClickListener(binding, 7));
        binding.submitButton.setOnClickListener(new AuthClickListener(binding, this, view, viewModel, 2));
        binding.resendCodeTv.setOnClickListener(new HomeActionClickListener(this, viewModel, 3));
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not gain duplicates.
        viewModel.loginResult.observe(getViewLifecycleOwner(), new ScreenCallback(this, binding, 3));
        viewModel.errorMessages.observe(getViewLifecycleOwner(), new TaskDispatcher(this, 17));

        // The code is filled in from the SMS when the user lets the app read it.
        RetrieverConfig retrieverConfig = new RetrieverConfig(this);
        retrieverConfig.enabled = true;
        // Tells the SMS reader to look for a 4-digit code, the same length the code step works
        // with.
        retrieverConfig.codeLength = 4;
        Observable.fromPublisher(new CodeExtractor<>(retrieverConfig)).subscribe(new ErrorMessageObserver(this, 0));
        // Runs on every view creation, so coming back to this screen starts the wait over.
        startTimer();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /** Counts down to the moment the code may be sent again, then shows the resend link. */
    public void startTimer() {
        // Cancelling first keeps two timers from writing the same label at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(RESEND_AFTER_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45 800 ms left shows 45.
                getBinding().timerTv.setText(getString(R.string.resend_code_in, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                getBinding().timerTv.setVisibility(View.INVISIBLE);
                getBinding().resendCodeTv.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    public OtpLoginForm getBinding() {
        return binding;
    }

    public SignUpViewModel getViewModel() {
        return viewModel;
    }
}
