package app.model

import android.os.Parcel
import android.os.Parcelable

data class Coupon(val payment:String,val Message:String,val ResCode:String,val chargeid:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; swapping two writes silently
     * swaps field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(payment)
        out.writeString(Message)
        out.writeString(ResCode)
        out.writeString(chargeid)
    }
    class CouponCreator : Parcelable.Creator<Coupon>{
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Reads in write order; each !! throws NullPointerException if a null string is read.
            return Coupon(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Coupon> = CouponCreator()
    }
}
