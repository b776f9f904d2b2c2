/*
 * Collects the views of the one-time-code login step and checks that each is present. inflate
 * creates the tree, optionally attaches it, and passes it to bind. bind looks up seven ids in a
 * fixed order and fails on the first one absent. The constructor then stores them, with the code
 * field stored under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.royrodriguez.transitionbutton.TransitionButton;

import shop.hyperonline.R;

/**
 * Views of the login code step (fragment_login_step2). The code field is also reachable as
 * passwordInput, the name its show/hide toggle uses.
 */
public final class OtpLoginForm {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final View codeEtEndIcon;

    @NonNull
    public final TransitionButton submitButton;

    @NonNull
    public final LinearLayout mainLil;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final TextView resendCodeTv;

    @NonNull
    public final TextView timerTv;

    @NonNull
    public final EditText passwordInput;

    /**
     * The loginBtn argument becomes submitButton; callers passing views by hand must keep the
     * argument order that bind uses.
     */
    public OtpLoginForm(@NonNull CoordinatorLayout root, @NonNull EditText codeEt, @NonNull View codeEtEndIcon,
                        @NonNull TransitionButton loginBtn, @NonNull LinearLayout mainLil, @NonNull TextView mobileTv,
                        @NonNull TextView resendCodeTv, @NonNull TextView timerTv) {
        this.root = root;
        this.codeEt = codeEt;
        this.codeEtEndIcon = codeEtEndIcon;
        this.submitButton = loginBtn;
        this.mainLil = mainLil;
        this.mobileTv = mobileTv;
        this.resendCodeTv = resendCodeTv;
        this.timerTv = timerTv;
        this.passwordInput = codeEt;
    }

    @NonNull
    public static OtpLoginForm inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent while leaving attachment to the flag below.
        View root = inflater.inflate(R.layout.fragment_login_step2, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpLoginForm bind(@NonNull View rootView) {
        // The array order matches the constructor arguments below: index 0 is the code field, 2
        // the login button, 6 the timer text.
        int[] ids = {R.id.code_et, R.id.code_et_end_icon, R.id.login_btn, R.id.main_lil, R.id.mobile_tv,
                R.id.resend_code_tv, R.id.timer_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // names the missing view from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts rely on each id above holding the expected type; a mismatch throws
        // ClassCastException here rather than at first use.
        return new OtpLoginForm((CoordinatorLayout) rootView, (EditText) views[0], views[1], (TransitionButton) views[2],
                (LinearLayout) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }
}
