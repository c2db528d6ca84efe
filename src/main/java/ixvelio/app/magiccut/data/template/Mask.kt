package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import be.b_2

import kotlinx.parcelize.Parcelize

/**
 * Every field, size included, is nullable yet has no default.
 */
@Keep
@Parcelize
data class Mask(
    @b_2("path") val path: String?,
    @b_2("type") val type: String?,
    @b_2("width") val width: Int?,
    @b_2("height") val height: Int?,
) : Parcelable
