/*
 * Observes two kinds of checkout LiveData for CheckOutActivity. Kind 0 receives SingleUse-wrapped
 * message strings and shows each non-null one through MessageHost. Any other kind receives an
 * Integer code state and switches the action button between a register action and a delete action,
 * rebinding its click listener each time.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import kotlin.jvm.internal.Intrinsics;
import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

public final class MessageButtonObserver implements Observer {
    public final int kind;
    public final CheckOutActivity activity;

    public MessageButtonObserver(CheckOutActivity checkOutActivity, int kind) {
        this.kind = kind;
        this.activity = checkOutActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CheckOutActivity checkOutActivity = this.activity;
                SingleUse singleUse = (SingleUse) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                String message = (String) singleUse.take();
                // When take() returns null, nothing is shown.
                if (message != null) {
                    MessageHost.MessageHostDefaults.showMessage(checkOutActivity, message, 0, 2, null);
                    break;
                }
                break;
            }
            default: {
                CheckOutActivity checkOutActivity = this.activity;
                Integer codeState = (Integer) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                Button button = checkOutActivity.getBinding().actionButton;
                // Only a non-null 0 selects the register state, which clears the code input and
                // binds ScreenActionHandler. Any other value, null included (for example 1),
                // selects delete with DiscountClickListener kind 0.
                if (codeState != null && codeState == 0) {
                    button.setText(checkOutActivity.getString(R.string.register));
                    checkOutActivity.getBinding().codeInput.setText("");
                    button.setOnClickListener(new ScreenActionHandler(checkOutActivity, 0));
                    break;
                }
                button.setText(checkOutActivity.getString(R.string.delete));
                button.setOnClickListener(new DiscountClickListener(checkOutActivity, 0));
                break;
            }
        }
    }
}
