package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import be.b_2

import kotlinx.parcelize.Parcelize

/**
 * Only id and position lack defaults, so both must be passed. Position is the one non-nullable
 * field; everything else may be null.
 */
@Keep
@Parcelize
data class Concept(
    @b_2("id") val id: String?,
    @b_2("mask") val mask: Mask? = null,
    @b_2("image") val image: Image? = null,
    @b_2("text") val text: Text? = null,
    @b_2("label") val label: String? = null,
    @b_2("isLocked") val isLocked: Boolean? = null,
    @b_2("position") val position: Position,
    @b_2("blendMode") val blendMode: String? = null,
    @b_2("boundingBox") val boundingBox: BoundingBox? = null,
    @b_2("positioning") val positioning: String? = null,
    @b_2("wasReplaced") val wasReplaced: Boolean? = null,
    @b_2("is_replaceable") val isReplaceable: Boolean? = null,
    @b_2("isLinkedToBackground") val isLinkedToBackground: Boolean? = null,
) : Parcelable
