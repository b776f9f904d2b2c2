/*
 * Binds checkout LiveData values to the CheckOutActivity screen, choosing its behaviour by the
 * kind given at construction. Kind 0 takes a UserProfile and fills the name and address area. Any
 * other kind takes a Boolean and passes it to MessageHost's loading display. The activity
 * reference is held for the observer's lifetime and read on every change.
 */
package app.checkout;

import androidx.lifecycle.Observer;
import app.model.UserProfile;
import app.shop.ui.MessageHost;
import kotlin.jvm.internal.Intrinsics;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

public final class AddressDisplayObserver implements Observer {
    public final int kind;
    public final CheckOutActivity activity;

    public AddressDisplayObserver(CheckOutActivity checkOutActivity, int kind) {
        this.kind = kind;
        this.activity = checkOutActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CheckOutActivity checkOutActivity = this.activity;
                UserProfile userProfile = (UserProfile) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                checkOutActivity.getBinding().nameView.setText(userProfile.getName() + " " + userProfile.getFamil());
                String address = userProfile.getAddress();
                // A null or zero-length address counts as missing, so "" hides the address rows
                // just as null does.
                boolean addressMissing = address == null || address.length() == 0;
                if (!addressMissing && Integer.valueOf(userProfile.getOstanid()) != null) {
                    // Visibility values are Android's View constants: 0 is VISIBLE and 8 is GONE.
                    // Each branch therefore shows either the address view and label together or
                    // the empty-address view, never both.
                    checkOutActivity.getBinding().addressView.setVisibility(0);
                    checkOutActivity.getBinding().addressLabel.setVisibility(0);
                    checkOutActivity.getBinding().emptyAddressView.setVisibility(8);
                    // Province, city and address are joined with the U+060C separator character.
                    checkOutActivity.getBinding().addressView.setText(userProfile.getOstan() + "\u060c" + userProfile.getCity() + "\u060c" + userProfile.getAddress());
                    break;
                }
                checkOutActivity.getBinding().addressView.setVisibility(8);
                checkOutActivity.getBinding().addressLabel.setVisibility(8);
                checkOutActivity.getBinding().emptyAddressView.setVisibility(0);
                break;
            }
            default: {
                CheckOutActivity checkOutActivity = this.activity;
                Boolean loading = (Boolean) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                MessageHost.MessageHostDefaults.showLoading(checkOutActivity, loading.booleanValue());
                break;
            }
        }
    }
}
