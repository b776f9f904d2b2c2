/*
 * Handles the SMS_RETRIEVED broadcast from Play services. On a success status it launches the
 * consent intent carried in the extras through the host fragment, and that fragment's
 * onActivityResult then reads the message the user approved. Other actions and non-success
 * statuses cause no effect.
 */
package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;

public final class SmsReceiver extends BroadcastReceiver {
    public final Fragment host;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Integer num = null;
        String action = intent == null ? null : intent.getAction();
        // A null intent gives a null action, so this test fails and nothing runs.
        if (k4.KotlinIntrinsics.areEqual(action, "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            Bundle extras = intent.getExtras();
            Status status = (Status) (extras == null ? null : extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS"));
            if (status != null) {
                num = Integer.valueOf(status.getStatusCode());
            }
            // Status code 0 is success; any other code goes to the branch below, which does
            // nothing.
            if (num != null && num.intValue() == 0) {
                // Ask the user for consent to read the retrieved SMS
                Intent consentIntent = extras == null ? null
                        : (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                // Request code 100 must match the check in SmsRetrieverFragment.onActivityResult,
                // or the approved message is never read.
                this.host.startActivityForResult(consentIntent, 100);
            } else if (num != null) {
                num.intValue();
            }
        }
    }

    public SmsReceiver(Fragment host) {
        this.host = host;
    }
}
