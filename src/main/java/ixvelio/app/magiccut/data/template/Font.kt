/*
 * Holds a text font's family name and variant, both nullable, as read from JSON.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Font(
    @SerializedName("variant") val variant: String?,
    @SerializedName("family_name") val familyName: String?,
) : Parcelable
