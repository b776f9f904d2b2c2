/*
 * One LiveData observer class serves three password-screen fragments, with the kind fixed at
 * construction. Kinds 12 and 13 expect a SingleUse value and read it once with take(); a null
 * result ends the call. Kind 12 handles the new-password result and kind 13 shows a message. Any
 * other kind, 14 included, opens the shop when the value is non-null. Opening the shop starts
 * MainActivity and finishes the hosting activity.
 */
package observation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.royrodriguez.transitionbutton.TransitionButton;

import app.account.password.LoginStep2Fragment;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.shop.ui.BaseFragment;
import app.shop.ui.SingleUse;
import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;

/**
 * LiveData observers of the password screens, by kind: 12 the "set a new password" result
 * (LoginStep2Fragment), 13 the messages of the password step (LoginStep3Fragment), 14 the user
 * loaded after a password reset (ResetPasswordFragment).
 */
public final class FragmentObserver implements Observer<Object> {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentObserver(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The fragment must match what its kind expects; kind 12 casts it to LoginStep2Fragment
        // and throws ClassCastException otherwise.
        switch (this.kind) {
            case 12: {
                LoginStep2Fragment loginStep2Fragment = (LoginStep2Fragment) this.fragment;
                MessageResponse response = (MessageResponse) ((SingleUse<?>) value).take();
                if (response == null) {
                    return;
                }
                // Only ResCode "0" counts as success. Any other code, including a null one, shakes
                // the login button and shows the message.
                if (!"0".equals(response.getResCode())) {
                    loginStep2Fragment.binding.loginBtn.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null);
                    loginStep2Fragment.showErrorSnackBar(response.getMessage(), Snackbar.LENGTH_LONG);
                    return;
                }
                // The password is set and the user logged in; a new ("guest") user goes on to the
                // sign-up form, anyone else into the shop.
                SignUpViewModel viewModel = loginStep2Fragment.getViewModel();
                LoginResponse login = viewModel.loginData.getValue();
                // The check is an exact name match. With mobile "123", the name "123 guest" leads
                // to sign-up, while "123" or no login value yet leads to the shop.
                if (login != null && (viewModel.mobile + " guest").equals(login.getName())) {
                    // Without addToBackStack, pressing back does not return to this step.
                    loginStep2Fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new SignUpFragment())
                            .commit();
                } else {
                    openShop(loginStep2Fragment);
                }
                return;
            }
            case 13: {
                String message = (String) ((SingleUse<?>) value).take();
                if (message != null) {
                    this.fragment.showSnackbar(message, Snackbar.LENGTH_LONG);
                }
                return;
            }
            // Any kind not listed above also takes this path. The value is only checked for null,
            // never unwrapped.
            case 14:
            default:
                if (value != null) {
                    openShop(this.fragment);
                }
        }
    }

    private static void openShop(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
        // Finishing after the start keeps back from the shop from returning to the password
        // screens.
        fragment.requireActivity().finish();
    }
}
