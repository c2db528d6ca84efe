/*
 * Holds one text element of a template, filled from JSON by Gson through the serialized keys and
 * passed between components as a Parcelable. writeToParcel writes the fields in declaration order.
 * The nested font and the nullable numbers and booleans each get a presence flag, while strings
 * rely on writeString carrying null. Reading is done by CREATOR, which has to consume the values
 * in exactly this order.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

@Keep
data class Text(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int?,
    @SerializedName("font") val font: Font?,
    @SerializedName("content") val content: String?,
    @SerializedName("font_size") val fontSize: Float?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("foreground_color") val foregroundColor: String?,
    @SerializedName("character_spacing") val characterSpacing: Float?,
    @SerializedName("all_caps") val allCaps: Boolean?,
    @SerializedName("alignment") val alignment: String?,
) : Parcelable {
    override fun describeContents() = 0

    // Nullable non-string values are written after a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Width is non-null, so it is written bare with no presence flag.
        out.writeInt(width)
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        if (font == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The font writes its own fields inline right after its flag, so a reader has to parse
            // them before it reaches content.
            font.writeToParcel(out, flags)
        }
        out.writeString(content)
        if (fontSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(fontSize)
        }
        out.writeString(backgroundColor)
        out.writeString(foregroundColor)
        if (characterSpacing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(characterSpacing)
        }
        if (allCaps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present boolean takes two ints, so true writes 1,1 and false writes 1,0, while
            // null writes only 0.
            out.writeInt(if (allCaps) 1 else 0)
        }
        out.writeString(alignment)
    }

    companion object {
        /**
         * The creator is cast without a check, and its read sequence has to mirror writeToParcel
         * or every later field shifts.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(4) as Parcelable.Creator<Text>
    }
}
