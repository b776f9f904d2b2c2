/*
 * Holds the views of the password login step, passed in already found: the change-mobile button,
 * the login button, the main layout, the mobile text, the password field with its end-icon target,
 * and the reset-password button. The constructor stores eight views and fills three aliases from
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.royrodriguez.transitionbutton.TransitionButton;

/**
 * Views of the password login step (fragment_login_step3), built by LoginStep3Fragment. The login
 * button is also reachable as loginButton / submitButton and the password field as passwordField,
 * the names the shared handlers use.
 */
public final class LoginStep3Binding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView changeMobileBtn;

    @NonNull
    public final TransitionButton loginBtn;

    @NonNull
    public final LinearLayout mainLil;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final View passwordEtEndIconClick;

    @NonNull
    public final MaterialButton resetPassBtn;

    @NonNull
    public final TransitionButton loginButton;

    @NonNull
    public final TransitionButton submitButton;

    @NonNull
    public final EditText passwordField;

    /**
     * passwordEtEndIconClick is typed as a plain View, so the caller may pass a view of any type
     * as the icon's click target.
     */
    public LoginStep3Binding(@NonNull CoordinatorLayout root, @NonNull ImageView changeMobileBtn,
                             @NonNull TransitionButton loginBtn, @NonNull LinearLayout mainLil,
                             @NonNull TextView mobileTv, @NonNull EditText passwordEt,
                             @NonNull View passwordEtEndIconClick, @NonNull MaterialButton resetPassBtn) {
        this.root = root;
        this.changeMobileBtn = changeMobileBtn;
        this.loginBtn = loginBtn;
        this.mainLil = mainLil;
        this.mobileTv = mobileTv;
        this.passwordEt = passwordEt;
        this.passwordEtEndIconClick = passwordEtEndIconClick;
        this.resetPassBtn = resetPassBtn;
        // loginButton and submitButton are both loginBtn, and passwordField is passwordEt. Each is
        // one object, so a state change or text set through any of its names shows through the
        // others.
        this.loginButton = loginBtn;
        this.submitButton = loginBtn;
        this.passwordField = passwordEt;
    }
}
