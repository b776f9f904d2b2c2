package events;

import app.account.password.SignUpViewModel;
import io.reactivex.functions.Action;

/**
 * A request's finally step; `kind` says whose. 16: the forgot-password request of login step 3
 * (ProductDetailClickDispatcher 6) lowers SignUpViewModel.loading2.
 */
public final class EventCallback implements Action {
    public final Object target;
    public final int kind;

    public EventCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SignUpViewModel) this.target).loading2.setValue(Boolean.FALSE);
    }
}
