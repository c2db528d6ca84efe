package ixvelio.app.magiccut.screen.editor.main.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator

/** A layer's drop shadow; color is a color int. None draws no shadow. */
@Keep
data class LayerShadow(
    val id: String,
    val color: Int,
    val size: Int,
    val blur: Int,
    val distance: Float,
    val direction: Float,
) : Parcelable {
    override fun describeContents() = 0

    // The order ParcelCreator kind 9 reads: the three ints, then the two floats.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(color)
        out.writeInt(size)
        out.writeInt(blur)
        out.writeFloat(distance)
        out.writeFloat(direction)
    }

    companion object {
        @JvmField
        val None = LayerShadow("none", 0, 0, 0, 0f, 0f)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(9) as Parcelable.Creator<LayerShadow>
    }
}
