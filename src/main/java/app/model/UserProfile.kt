/*
 * Holds a user's profile fields plus a server message and code, and implements Parcelable by hand.
 * writeToParcel writes the fields in declaration order, and the CREATOR companion rebuilds them by
 * reading the same sequence. Both sides must change together whenever a field is added, removed or
 * reordered.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfile(
    val Message:String,
    val ResCode:String,
    val address:String,
    val email:String,
    val codemelli:String,
    val codeposti:String,
    val famil:String,
    val mobile:String,
    val mondeh:String,
    val name:String,
    val score:String,
    val shomarehhesab:String,
    val city:String,
    val cityid: Int,
    val ostan:String,
    val ostanid: Int,
    val olad:String?,
    val birthdate:String?,
    val onlyipgpay: Boolean=false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Message)
        parcel.writeString(ResCode)
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(codemelli)
        parcel.writeString(codeposti)
        parcel.writeString(famil)
        parcel.writeString(mobile)
        parcel.writeString(mondeh)
        parcel.writeString(name)
        parcel.writeString(score)
        parcel.writeString(shomarehhesab)
        parcel.writeString(city)
        // The ints sit between strings, so the reader must call readInt at exactly these
        // positions.
        parcel.writeInt(cityid)
        parcel.writeString(ostan)
        parcel.writeInt(ostanid)
        // olad and birthdate are nullable, so null may be written here, and they are read back
        // without !!.
        parcel.writeString(olad)
        parcel.writeString(birthdate)
        // onlyipgpay is stored as an int, with true written as 1 and false as 0.
        parcel.writeInt(if(onlyipgpay)1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Each readString()!! throws NullPointerException on a null entry, and the final
            // readInt turns any nonzero value into true, matching the 1 or 0 written above.
            return UserProfile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
}
