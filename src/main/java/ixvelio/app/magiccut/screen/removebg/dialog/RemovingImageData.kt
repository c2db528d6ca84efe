package ixvelio.app.magiccut.screen.removebg.dialog

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator

/**
 * A finished background removal: the picked image, the cut-out and mask files, the box file, the
 * detected object's label, and the box before and after cropping to the object.
 */
@Keep
data class RemovingImageData(
    val originUrl: Uri?,
    val outputUrl: Uri?,
    val maskUrl: Uri?,
    val boxUrl: Uri?,
    val obj: String?,
    val originBox: Rect?,
    val box: Rect?,
) : Parcelable {
    override fun describeContents() = 0

    // The order the default kind of ParcelCreator reads.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(originUrl, flags)
        out.writeParcelable(outputUrl, flags)
        out.writeParcelable(maskUrl, flags)
        out.writeParcelable(boxUrl, flags)
        out.writeString(obj)
        out.writeParcelable(originBox, flags)
        out.writeParcelable(box, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(10) as Parcelable.Creator<RemovingImageData>
    }
}
