/*
 * Focus listener that scrolls a form toward its national code field when a field gains focus. The
 * type set at construction picks the form: 0 treats target as a SignupBinding and any other value
 * as a ProfileBinding. A target of the wrong kind fails the cast with ClassCastException on the
 * first focus change.
 */
package app.account.password;

import android.view.View;

import app.ui.binding.ProfileBinding;
import app.ui.binding.SignupBinding;

import runtime.KotlinIntrinsics;

import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class FieldFocusScroller implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FieldFocusScroller(Object obj, int i) {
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
                    // The field's bottom edge, measured in its parent's coordinates, becomes the
                    // new vertical scroll offset. Losing focus (z false) leaves the scroll
                    // position as it is.
                    signupBinding.scrollView.smoothScrollTo(0, signupBinding.nationalCodeEtl.getBottom());
                    return;
                }
                return;
            default:
                ProfileBinding profileBinding = (ProfileBinding) this.target;
                int i2 = UserDataActivity.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(profileBinding, "$this_apply");
                if (z) {
                    profileBinding.scrollView.smoothScrollTo(0, profileBinding.nationalCodeEtl.getBottom());
                    return;
                }
                return;
        }
    }
}
