/*
 * Represents one sale record as ten string fields and makes it Parcelable. writeToParcel emits the
 * fields in declaration order, and SaleCreator, exposed as CREATOR, rebuilds a Sale by reading
 * them back positionally.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Sale(
    val date: String,
    val discounts: String,
    val id: String,
    val mablagh: String,
    val mondeh: String,
    val paid: String,
    val score: String,
    val status: String,
    val time: String,
    val salestype: String
) : Parcelable {
    /**
     * Write order is the only schema, so changing it or adding a field requires the same change in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.date)
        out.writeString(this.discounts)
        out.writeString(this.id)
        out.writeString(this.mablagh)
        out.writeString(this.mondeh)
        out.writeString(this.paid)
        out.writeString(this.score)
        out.writeString(this.status)
        out.writeString(this.time)
        out.writeString(this.salestype)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SaleCreator : Parcelable.Creator<Sale> {
        override fun createFromParcel(parcel: Parcel): Sale {
            // Ten reads map positionally onto the constructor, date first and salestype last; a
            // null string throws.
            return Sale(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Sale?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SaleCreator()
    }
}
