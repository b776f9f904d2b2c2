package app.ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.royrodriguez.transitionbutton.TransitionButton;

/**
 * Exposes only the login button and the phone input. Callers still pass every view in the
 * constructor's order.
 */
public final class LoginButtonBinding {

    @NonNull
    public final TransitionButton btnLogin;

    @NonNull
    public final EditText etLoginPhone;

    /**
     * btnLogin is the fourth argument and etLoginPhone the sixth. Keep their positions when the
     * argument list changes.
     */
    public LoginButtonBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView WJMM,
                               @NonNull CheckBox cbRememberIn, @NonNull TransitionButton btnLogin,
                               @NonNull LinearLayout ll, @NonNull EditText etLoginPhone,
                               @NonNull LottieAnimationView mmurg, @NonNull TextView xsyh) {
        this.btnLogin = btnLogin;
        this.etLoginPhone = etLoginPhone;
    }

}
