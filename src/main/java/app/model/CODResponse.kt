/*
 * Packs a four-field response into an Android Parcel and rebuilds it through the static CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class CODResponse(val Message: String,
                       val ResCode: String,
                       val salesid: Int,
                       val mabalgh: String) : Parcelable {
    override fun describeContents() = 0
    /**
     * Values are written by position, so this order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.Message)
        out.writeString(this.ResCode)
        out.writeInt(this.salesid)
        out.writeString(this.mabalgh)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CODResponse> = CODResponseCreator()
    }
    class CODResponseCreator : Parcelable.Creator<CODResponse> {
        /**
         * Each string read is asserted non-null, so a null string in the parcel throws here.
         */
        override fun createFromParcel(source: Parcel) = CODResponse(
                source.readString()!!, //this.Message
        source.readString()!!, //this.ResCode
        source.readInt(), //this.salesid
        source.readString()!! //this.mabalgh
        )
        override fun newArray(size: Int): Array<CODResponse?> {
            return arrayOfNulls(size)
        }
    }

}
