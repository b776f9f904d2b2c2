/*
 * When the attached view gains focus, smoothly scrolls the form's scrollView to the bottom edge of
 * addressEtl, keeping x at 0. Losing focus leaves the scroll position alone.
 */
package app.ui.userdata;

import android.view.View;

import app.ui.binding.ProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class ScrollOnFocusListener implements View.OnFocusChangeListener {
    public final ProfileBinding binding;

    public ScrollOnFocusListener(ProfileBinding profileBinding) {
        this.binding = profileBinding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ProfileBinding profileBinding = this.binding;
        int activityInit = UserDataActivity.L;
        Intrinsics.checkNotNullParameter(profileBinding, "$this_apply");
        if (hasFocus) {
            // getBottom is read at the moment of focus, so layout changes made since setup are
            // taken into account.
            profileBinding.scrollView.smoothScrollTo(0, profileBinding.addressEtl.getBottom());
        }
    }
}
