/*
 * Places a template item by scale, center, rotation and optional per-axis scales, read from JSON
 * through Gson and written to a Parcel in a fixed order that CREATOR's reader must match.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.ParcelCreator

/**
 * Every parameter has a default, so missing JSON keys keep scale 1, center (0.5, 0.5) and rotation
 * 0.
 */
@Keep
data class Position constructor(
    @field:SerializedName("scale") val scale: Float = 1f,
    @field:SerializedName("center") val center: Center = Center(0.5f, 0.5f),
    @field:SerializedName("rotation") val rotation: Int = 0,
    @field:SerializedName("scale_x") val scaleX: Float? = null,
    @field:SerializedName("scale_y") val scaleY: Float? = null
) : Parcelable {
    // Per-axis scale, falling back to the uniform scale when unset.
    val sclX: Float
        get() = this.scaleX ?: this.scale

    /**
     * With scale 2 and scaleY null this gives 2; with scaleY 0.5 it gives 0.5.
     */
    val sclY: Float
        get() = this.scaleY ?: this.scale

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(scale)
        // Center writes its own fields inline, between scale and rotation.
        center.writeToParcel(out, flags)
        out.writeInt(rotation)
        // Each optional scale is written as an int flag: 0 for null, or 1 followed by the float.
        val scaleX = scaleX
        if (scaleX == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(scaleX)
        }
        val scaleY = scaleY
        if (scaleY == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(scaleY)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Position> =
            ParcelCreator(2) as Parcelable.Creator<Position>
    }
}
