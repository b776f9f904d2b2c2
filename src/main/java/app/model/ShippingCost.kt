/*
 * Carries a shipping-cost reply: a message and a result code, plus three integer transport-cost
 * values. It is Parcelable, so writeToParcel writes the two strings and then the three ints, and
 * the nested creator reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ShippingCost(val Message: String,
                        val ResCode: String,
                        val transportcost: Int,
                        val transportcostfree: Int,
                        val transportcostimmediate: Int): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Message)
        out.writeString(ResCode)
        out.writeInt(transportcost)
        out.writeInt(transportcostfree)
        out.writeInt(transportcostimmediate)
    }

    class ShippingCostCreator: Parcelable.Creator<ShippingCost> {

        /**
         * The reads follow the exact write order, strings first and then the ints; any mismatch
         * would misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingCost(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ShippingCost?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingCost> = ShippingCostCreator()
    }
}
