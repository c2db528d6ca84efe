package ixvelio.app.magiccut.screen.editor.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator

/**
 * Where a layer sits on the canvas: centre as fractions of the canvas, and its width as
 * imageWidth out of a canvas aspectWidth wide. The defaults fill the canvas once, unrotated.
 */
@Keep
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = 1,
    val aspectWidth: Int = 1,
) : Parcelable {
    override fun describeContents() = 0

    // The same order ParcelCreator kind 5 reads: the five floats, then the two ints.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation)
        out.writeFloat(scaleX)
        out.writeFloat(scaleY)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
        out.writeInt(imageWidth)
        out.writeInt(aspectWidth)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(5) as Parcelable.Creator<LayerTransformInfo>
    }
}
