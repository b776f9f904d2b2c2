/*
 * Focus listener for the sign-up form only. When a field gains focus it smooth-scrolls the form's
 * scroll view to the offset of lastNameEtl's bottom edge. Losing focus has no effect.
 */
package app.account.password;

import android.view.View;

import app.ui.binding.SignupBinding;

import runtime.KotlinIntrinsics;

public final class LayoutFocusScroller implements View.OnFocusChangeListener {
    public final SignupBinding binding;

    public LayoutFocusScroller(SignupBinding signupBinding) {
        this.binding = signupBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        SignupBinding signupBinding = this.binding;
        int i = SignUpFragment.DEFAULT_FLAGS;
        KotlinIntrinsics.checkNotNullParameter(signupBinding, "$this_apply");
        if (z) {
            signupBinding.scrollView.smoothScrollTo(0, signupBinding.lastNameEtl.getBottom());
        }
    }
}
