/*
 * Focus listener that scrolls a form toward its province spinner when a field gains focus. Type 0
 * casts target to SignupBinding and any other type casts it to ProfileBinding, so a mismatched
 * target throws ClassCastException on the first focus change.
 */
package app.account.password;

import android.view.View;

import app.ui.binding.ProfileBinding;
import app.ui.binding.SignupBinding;

import runtime.KotlinIntrinsics;

import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class FieldFocusScrollerAlt implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FieldFocusScrollerAlt(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                SignupBinding signupBinding = (SignupBinding) this.target;
                int i = SignUpFragment.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(signupBinding, "$this_apply");
                if (z) {
                    // The spinner layout's bottom, in its parent's coordinates, is used as the
                    // scroll offset. Focus loss does nothing.
                    signupBinding.scrollView.smoothScrollTo(0, signupBinding.provinceSpinnerLayout.getBottom());
                    return;
                }
                return;
            default:
                ProfileBinding profileBinding = (ProfileBinding) this.target;
                int i2 = UserDataActivity.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(profileBinding, "$this_apply");
                if (z) {
                    profileBinding.scrollView.smoothScrollTo(0, profileBinding.provinceSpinnerLayout.getBottom());
                    return;
                }
                return;
        }
    }
}
