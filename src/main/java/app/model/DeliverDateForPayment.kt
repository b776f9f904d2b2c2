/*
 * Holds a chosen delivery date and time and passes them between Android components as a
 * Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class DeliverDateForPayment(
    var selectedDate: String = "",
    var selectedTime: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliverDateForPayment> {
            // Reads in writeToParcel's order, date then time; a null string throws at the non-null
            // assertion.
            override fun createFromParcel(parcel: Parcel) = DeliverDateForPayment(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DeliverDateForPayment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedDate)
        out.writeString(selectedTime)
    }
}
