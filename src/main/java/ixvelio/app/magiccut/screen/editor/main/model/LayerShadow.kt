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

    fun copyWithNewDistance(distance: Float) = copy(distance = distance)

    fun copyWithNewDirection(direction: Float) = copy(direction = direction)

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

        // The four presets of the shadow panel, told apart by id; direction in degrees clockwise
        // from the right.
        @JvmField
        val Below = LayerShadow("below", 0xFF000000.toInt(), 50, 20, 0.03f, 90f)

        @JvmField
        val Right = LayerShadow("right", 0xFF000000.toInt(), 50, 20, 0.03f, 0f)

        @JvmField
        val BelowRight = LayerShadow("below_right", 0xFF000000.toInt(), 50, 20, 0.03f, 45f)

        @JvmField
        val BelowLeft = LayerShadow("below_left", 0xFF000000.toInt(), 50, 20, 0.03f, 135f)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(9) as Parcelable.Creator<LayerShadow>
    }
}
