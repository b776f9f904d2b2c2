/*
 * Rebuilds a ParcelableIntent from a parcel. It validates the header to find the end offset, reads
 * field headers up to that offset, keeps field 1 as an Intent and skips the rest, then checks that
 * the read ended exactly there.
 */
package app.sms.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import z5.SafeParcelReader;

public final class ParcelableIntentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent, giving a wrapper with no intent.
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field 1 holds the intent; any other field is skipped
            char fieldId = (char) readInt;
            // Casting to char keeps the low 16 bits of the header as the id; 0x00080001, for
            // example, gives 1.
            if (fieldId != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntent(intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableIntent[i];
    }
}
