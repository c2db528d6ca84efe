/*
 * Holds an outline's size and color and can be written to a Parcel, with CREATOR coming from a
 * shared ParcelCreator built with 1.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator

@Keep
data class Outline constructor(
    val size: Int,
    val color: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format: size as an int, then color as a string, and reading must
     * follow it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        out.writeString(color)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Outline> =
            ParcelCreator(1) as Parcelable.Creator<Outline>
    }
}
