/*
 * A Runnable whose kind picks one of two jobs. Kind 0 fails the MessengerConnection target with
 * code 2 and a disconnect message. Any other kind treats the target as an AvailabilityCheck and
 * cancels notification 10436 through its context. A shared static flag lets that cancel run at
 * most once for the whole process.
 */
package app.sms.ipc;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

import x5.AvailabilityCheck;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MessengerConnection) this.target).fail(2, "Service disconnected");
                return;
            default:
                AvailabilityCheck check = (AvailabilityCheck) this.target;
                v5.PlayServicesAvailability availability = check.availability;
                Context context = check.context;
                Objects.requireNonNull(availability);
                // Cancel the availability notification only once
                if (!v5.PlayServicesUtil.notificationCanceled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * The target comes before the kind here, which is the reverse of the field order.
     */
    public DispatchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
