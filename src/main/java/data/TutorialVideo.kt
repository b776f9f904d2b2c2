/*
 * Holds one tutorial video as a parcelable pair of stream address and title, so it can be passed
 * between screens inside a Bundle or Intent.
 */
package data

import android.os.Parcel
import android.os.Parcelable

/** One tutorial video: where to stream it from and its title. */
data class TutorialVideo(val url: String?, val title: String?) : Parcelable {

    /**
     * The write order, url first and then title, must match the read order in createFromParcel.
     * Otherwise the two fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorialVideo> {
            // Reads the two strings in the same order they were written. Null values are written
            // and read back as null.
            override fun createFromParcel(source: Parcel) = TutorialVideo(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<TutorialVideo>(size)
        }
    }
}
