/*
 * An Intent in safe-parcelable form. writeToParcel opens an object header, writes the intent as
 * field 1 and closes the header, and ParcelableIntentCreator reads it back by field id.
 */
package app.sms.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import ac.PercentFormatter;

import z5.BaseSafeParcelable;

public final class ParcelableIntent extends BaseSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new ParcelableIntentCreator();
    public Intent intent;

    @Override // z5.BaseSafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = PercentFormatter.beginObjectHeader(parcel, 20293);
        PercentFormatter.writeParcelable(parcel, 1, this.intent, i, false);
        PercentFormatter.finishObjectHeader(parcel, header);
    }

    public ParcelableIntent(Intent intent) {
        this.intent = intent;
    }
}
