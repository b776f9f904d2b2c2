package home;

import android.content.Intent;
import android.view.View;

import app.account.password.SignUpFragment;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SignupBinding;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.search.SearchActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class HomeFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 means target is a HomeFragment, 1 a SignupBinding, and any other value a ProfileBinding; a
     * mismatched pairing fails with ClassCastException on the first focus change.
     */
    public final int action;
    public final Object target;

    public HomeFocusChangeListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int i = HomeFragment.DEFAULT_TYPE;
                k4.c_2.k(homeFragment, "this$0");
                // Gaining focus starts SearchActivity from the fragment's context; losing focus
                // does nothing.
                if (z) {
                    homeFragment.startActivity(new Intent(homeFragment.requireContext(), SearchActivity.class));
                }
                break;
            case 1:
                SignupBinding signupBinding = (SignupBinding) this.target;
                int i2 = SignUpFragment.DEFAULT_FLAGS;
                k4.c_2.k(signupBinding, "$this_apply");
                if (z) {
                    // Scrolls the form so its vertical offset equals inputField's bottom edge, a
                    // coordinate relative to that view's parent; x stays 0.
                    signupBinding.scrollView.smoothScrollTo(0, signupBinding.inputField.getBottom());
                }
                break;
            default:
                ProfileBinding profileBinding = (ProfileBinding) this.target;
                int i3 = UserDataActivity.DEFAULT_TYPE;
                k4.c_2.k(profileBinding, "$this_apply");
                if (z) {
                    profileBinding.scrollView.smoothScrollTo(0, profileBinding.inputField.getBottom());
                }
                break;
        }
    }
}
