/*
 * Holds the views of the reset-password form as final fields. The class has no lookup or inflate
 * method of its own. Every field is set once in the constructor from its arguments, with no null
 * or type checks, so the caller's lookups decide whether the @NonNull fields hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.royrodriguez.transitionbutton.TransitionButton;

/**
 * Despite its name, the view binding of the reset-password screen (fragment_reset_pass), built by
 * ResetPasswordFragment. The change button is also reachable as updateButton, the name the shared
 * handlers use.
 */
public final class PasswordViewModel {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TransitionButton changePasswordBtn;

    @NonNull
    public final EditText newPasswordEt;

    @NonNull
    public final View newPasswordEtEndIcon;

    /**
     * Unlike the two end-icon fields typed as plain View, this one is a Lottie animation view, so
     * callers can play an animation on it.
     */
    @NonNull
    public final LottieAnimationView passwordEtEndIconClick;

    @NonNull
    public final EditText passwordTempEt;

    @NonNull
    public final EditText repeatPasswordEt;

    @NonNull
    public final View repeatPasswordEtEndIcon;

    @NonNull
    public final TransitionButton updateButton;

    /**
     * Nine positional arguments, several of them EditText, so two swapped fields still compile.
     * changePasswordBtn, the third, is stored twice, so a transition started through either name
     * shows on the same button.
     */
    public PasswordViewModel(@NonNull CoordinatorLayout root, @NonNull ImageView backBtn,
                             @NonNull TransitionButton changePasswordBtn, @NonNull EditText newPasswordEt,
                             @NonNull View newPasswordEtEndIcon, @NonNull LottieAnimationView passwordEtEndIconClick,
                             @NonNull EditText passwordTempEt, @NonNull EditText repeatPasswordEt,
                             @NonNull View repeatPasswordEtEndIcon) {
        this.root = root;
        this.backBtn = backBtn;
        this.changePasswordBtn = changePasswordBtn;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordEtEndIcon = newPasswordEtEndIcon;
        this.passwordEtEndIconClick = passwordEtEndIconClick;
        this.passwordTempEt = passwordTempEt;
        this.repeatPasswordEt = repeatPasswordEt;
        this.repeatPasswordEtEndIcon = repeatPasswordEtEndIcon;
        this.updateButton = changePasswordBtn;
    }
}
