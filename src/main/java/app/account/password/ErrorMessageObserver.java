package app.account.password;

import android.app.Activity;
import android.view.Window;

import app.shop.ui.BaseFragment;

import runtime.KotlinIntrinsics;

import io.reactivex.functions.Consumer;

/**
 * Two listeners in one class. type 0 expects target to be the code step (AppConstants) and any
 * other type expects a ResetPasswordFragment. A mismatched target fails the cast with ClassCastException.
 */
public final class ErrorMessageObserver implements Consumer<Object> {
    public final int type;
    public final Object target;

    public ErrorMessageObserver(BaseFragment baseFragment, int i) {
        this.type = i;
        this.target = baseFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                AppConstants loginStep1Fragment = (AppConstants) this.target;
                String str = (String) obj;
                KotlinIntrinsics.checkNotNullParameter(loginStep1Fragment, "this$0");
                // A non-null value fills the field and ends here. The field is focused and the
                // keyboard forced open only when null arrives.
                if (str != null) {
                    loginStep1Fragment.getBinding().codeEt.setText(str);
                    return;
                }
                // No value received: focus the field and force the keyboard open
                loginStep1Fragment.getBinding().codeEt.requestFocus();
                Activity activity = loginStep1Fragment.getActivity();
                Window window = activity != null ? activity.getWindow() : null;
                // getActivity() is null while the fragment is detached. The focus has already been
                // requested, but the keyboard step is then skipped.
                if (window == null) {
                    return;
                }
                // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE.
                window.setSoftInputMode(5);
                return;
            default:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.target;
                String str2 = (String) obj;
                int i2 = ResetPasswordFragment.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                if (str2 != null) {
                    resetPasswordFragment.getBinding().passwordTempEt.setText(str2);
                    return;
                }
                // No value received: focus the field and force the keyboard open
                resetPasswordFragment.getBinding().passwordTempEt.requestFocus();
                Activity activity2 = resetPasswordFragment.getActivity();
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                if (window2 == null) {
                    return;
                }
                window2.setSoftInputMode(5);
                return;
        }
    }
}
