package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import be.b_2

import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable but have no default, so pass each explicitly.
 */
@Keep
@Parcelize
data class Font(
    @b_2("variant") val variant: String?,
    @b_2("family_name") val familyName: String?,
) : Parcelable
