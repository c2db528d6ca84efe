package ixvelio.app.magiccut.screen.editor.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator

/** A text layer's content and style; font is a font resource id, colors are color ints. */
@Keep
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int,
    val font: Int,
    val textStyle: Int?,
    val characterSpacing: Float?,
    val backgroundColor: Int,
    val allCaps: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    // The order ParcelCreator kind 6 reads; nullable numbers follow a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeInt(gravity)
        out.writeInt(font)
        if (textStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(textStyle)
        }
        if (characterSpacing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(characterSpacing)
        }
        out.writeInt(backgroundColor)
        out.writeInt(if (allCaps) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(6) as Parcelable.Creator<TextItem>
    }
}
