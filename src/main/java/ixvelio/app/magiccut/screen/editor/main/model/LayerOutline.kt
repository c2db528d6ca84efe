package ixvelio.app.magiccut.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator
import ixvelio.app.magiccut.data.template.Outline

/** A layer's outline; color is a color int. None draws no outline. */
@Keep
data class LayerOutline(
    val id: String,
    val size: Int,
    val blur: Int,
    val color: Int,
) : Parcelable {
    /** A template concept's outline: its size, in its colour. */
    constructor(outline: Outline) : this("template", outline.size, 0, Color.parseColor(outline.color))

    override fun describeContents() = 0

    // The order ParcelCreator kind 8 reads.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(size)
        out.writeInt(blur)
        out.writeInt(color)
    }

    companion object {
        @JvmField
        val None = LayerOutline("none", 0, 0, 0)

        /** What the outline panel applies to a layer that has none: a thin white outline. */
        @JvmField
        val Default = LayerOutline("default", 10, 0, 0xFFFFFFFF.toInt())

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(8) as Parcelable.Creator<LayerOutline>
    }
}
