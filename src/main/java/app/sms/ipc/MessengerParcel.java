/*
 * Wraps a Messenger so it can travel in a Parcel as its binder. Equality and hash code follow the
 * binder, so two wrappers around the same endpoint compare equal. CREATOR rebuilds instances on
 * the receiving side.
 */
package app.sms.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class MessengerParcel implements Parcelable {
    public static final Parcelable.Creator<MessengerParcel> CREATOR = new MessengerParcelCreator();
    public Messenger messenger;

    public final IBinder getBinder() {
        Messenger messenger = this.messenger;
        // Throws if messenger was set to null after construction, so equals, hashCode and
        // writeToParcel all fail then.
        Objects.requireNonNull(messenger);
        return messenger.getBinder();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // Any object that is not a MessengerParcel makes the cast throw, and this method then
            // returns false.
            return getBinder().equals(((MessengerParcel) obj).getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Messenger messenger = this.messenger;
        Objects.requireNonNull(messenger);
        parcel.writeStrongBinder(messenger.getBinder());
    }

    public MessengerParcel(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }
}
