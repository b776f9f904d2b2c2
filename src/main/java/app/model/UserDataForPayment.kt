/*
 * Holds five user strings for payment and implements Parcelable by hand, so an instance can be
 * written into an Android Parcel and rebuilt from it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserDataForPayment(
    val userId: String,
    val ostan: String,
    val city: String,
    val postalCode: String,
    val address:String
) : Parcelable {

    /**
     * The order of these writes is the parcel layout, and createFromParcel must read the fields
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(ostan)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDataForPayment> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): UserDataForPayment {
            return UserDataForPayment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserDataForPayment?> {
            return arrayOfNulls(size)
        }
    }
}
