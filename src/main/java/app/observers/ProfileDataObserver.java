package app.observers;

import androidx.lifecycle.Observer;

import app.checkout.CheckOutViewModel;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import io.reactivex.functions.Action;

import shop.hyperonline.ui.cart.CartFragment;

/**
 * Observer and Action shared by several screens; kind picks the branch. 4: the cart's error
 * messages as a snackbar. 8: the payment model's loading ends. (Kinds 16, 20 and 21, for the
 * sign-up and user-data screens, belong with those screens.)
 */
public final class ProfileDataObserver implements Observer<Object>, Action {
    public final Object target;
    public final int kind;

    public ProfileDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            String message = (String) ((SingleUse<?>) value).take();
            if (message != null) {
                MessageHost.MessageHostDefaults.showErrorSnackBarImpl((CartFragment) target, message, 0);
            }
        }
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((CheckOutViewModel) target).loading.setValue(Boolean.FALSE);
        }
    }
}
