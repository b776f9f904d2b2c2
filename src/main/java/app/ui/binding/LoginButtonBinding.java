/*
 * Binds the login screen's views. inflate() creates the layout, adds it to a parent when asked,
 * and passes it to bind(). bind() resolves every required id and hands the views, cast by
 * position, to the constructor. The constructor keeps the root, the privacy text and check box,
 * the submit button and the phone input as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.royrodriguez.transitionbutton.TransitionButton;

import shop.hyperonline.R;

/**
 * Views of login step 1 (fragment_login): the mobile input, the privacy check box and the submit
 * button.
 */
public final class LoginButtonBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView agreePrivacyTv;

    @NonNull
    public final CheckBox checkboxPrivacy;

    @NonNull
    public final TransitionButton submitButton;

    @NonNull
    public final EditText inputField;

    /**
     * Arguments follow bind()'s id order, so WJMM is agree_privacy_tv, cbRememberIn is
     * checkbox_privacy, btnLogin is login_btn and etLoginPhone is mobile_et.
     */
    public LoginButtonBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView WJMM,
                               @NonNull CheckBox cbRememberIn, @NonNull TransitionButton btnLogin,
                               @NonNull LinearLayout ll, @NonNull EditText etLoginPhone,
                               @NonNull LottieAnimationView mmurg, @NonNull TextView xsyh) {
        this.root = rootView;
        this.agreePrivacyTv = WJMM;
        this.checkboxPrivacy = cbRememberIn;
        this.submitButton = btnLogin;
        this.inputField = etLoginPhone;
    }

    @NonNull
    public static LoginButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params
        // for the root, while adding the view is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id (alphabetical, the constructor's order); a missing one is named in the exception. */
    @NonNull
    public static LoginButtonBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.agree_privacy_tv, R.id.checkbox_privacy, R.id.login_btn, R.id.main_lil, R.id.mobile_et,
                R.id.mobile_lottie, R.id.title_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each index must match its position in ids. For example, views[4] is mobile_et cast to
        // EditText, and a layout whose view there has another type fails here with
        // ClassCastException.
        return new LoginButtonBinding((CoordinatorLayout) rootView, (TextView) views[0], (CheckBox) views[1],
                (TransitionButton) views[2], (LinearLayout) views[3], (EditText) views[4],
                (LottieAnimationView) views[5], (TextView) views[6]);
    }

}
