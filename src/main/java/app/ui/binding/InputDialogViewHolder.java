/*
 * Holds the views of the new-password step, which the caller has already found. The constructor
 * stores seven views and fills three alias fields from them, so ten fields name seven objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.royrodriguez.transitionbutton.TransitionButton;

/**
 * Views of the "set a new password" step (fragment_login_step2_1), built by LoginStep2Fragment.
 * submitButton, editText and passwordInput are the save button, the new password and the repeat
 * under the names the shared handlers use.
 */
public final class InputDialogViewHolder {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TransitionButton loginBtn;

    @NonNull
    public final LinearLayout mainLil;

    @NonNull
    public final EditText newPasswordEt;

    @NonNull
    public final View newPasswordEtEndIcon;

    @NonNull
    public final EditText repeatPasswordEt;

    @NonNull
    public final View repeatPasswordEtEndIcon;

    @NonNull
    public final TransitionButton submitButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText passwordInput;

    /**
     * The order of the two EditText and two View parameters matters: the first pair is the new
     * password and its icon, the second is the repeat and its icon, and the aliases follow that
     * order.
     */
    public InputDialogViewHolder(@NonNull CoordinatorLayout root, @NonNull TransitionButton loginBtn,
                                 @NonNull LinearLayout mainLil, @NonNull EditText newPasswordEt,
                                 @NonNull View newPasswordEtEndIcon, @NonNull EditText repeatPasswordEt,
                                 @NonNull View repeatPasswordEtEndIcon) {
        this.root = root;
        this.loginBtn = loginBtn;
        this.mainLil = mainLil;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordEtEndIcon = newPasswordEtEndIcon;
        this.repeatPasswordEt = repeatPasswordEt;
        this.repeatPasswordEtEndIcon = repeatPasswordEtEndIcon;
        // The aliases share the object, so text typed in newPasswordEt is what editText reads, and
        // a state change made on submitButton shows on loginBtn.
        this.submitButton = loginBtn;
        this.editText = newPasswordEt;
        this.passwordInput = repeatPasswordEt;
    }
}
