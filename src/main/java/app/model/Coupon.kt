/*
 * Carries four payment result strings and makes them Parcelable so Android can pass them between
 * components. Gson fills message and resCode from the capitalised keys "Message" and "ResCode".
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupon(val payment:String, @SerializedName("Message") val message:String, @SerializedName("ResCode") val resCode:String, val chargeid:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(payment)
        out.writeString(message)
        out.writeString(resCode)
        out.writeString(chargeid)
    }
    class CouponCreator : Parcelable.Creator<Coupon>{
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Each !! throws NullPointerException if the parcel holds a null string.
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
