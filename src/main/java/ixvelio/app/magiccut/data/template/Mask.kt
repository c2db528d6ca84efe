/*
 * Holds a mask's path, type and pixel size from JSON; every field is nullable.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Mask(
    @SerializedName("path") val path: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
) : Parcelable
