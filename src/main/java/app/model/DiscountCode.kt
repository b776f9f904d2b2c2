/*
 * Holds a discount-code reply, with message and result code taken from the JSON keys "Message" and
 * "ResCode", and makes it a Parcelable so it can be passed between Android components.
 * writeToParcel writes the seven fields in declaration order, and the nested creator rebuilds an
 * instance by reading them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountCode(@SerializedName("Message") val message: String,
                        @SerializedName("ResCode") val resCode: String,
                        val Discount: String,
                        val sabadkalaid: String,
                        val freetransport: Boolean,
                        val all: Boolean,
                        val payment: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(resCode)
        out.writeString(Discount)
        out.writeString(sabadkalaid)
        // Each flag is written as an int, 1 for true and 0 for false; the creator reads any
        // nonzero value back as true.
        out.writeInt(if (freetransport) 1 else 0)
        out.writeInt(if (all) 1 else 0)
        out.writeString(payment)
    }

    class DiscountCodeCreator: Parcelable.Creator<DiscountCode> {

        /**
         * Reads must mirror writeToParcel field for field, because reordering either side shifts
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel) = DiscountCode(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DiscountCode?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountCode> = DiscountCodeCreator()
    }
}
