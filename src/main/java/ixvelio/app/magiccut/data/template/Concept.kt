/*
 * Holds one template element as read from JSON by Gson and passed between Android components as a
 * Parcelable. Only position is non-nullable; every other content or state field may be absent.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The SerializedName keys fix the JSON names. Most keys are camelCase, but is_replaceable is
 * snake_case, so the key and the property name differ.
 */
@Keep
@Parcelize
data class Concept(
    @SerializedName("id") val id: String?,
    @SerializedName("mask") val mask: Mask? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("text") val text: Text? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("position") val position: Position,
    @SerializedName("blendMode") val blendMode: String? = null,
    @SerializedName("boundingBox") val boundingBox: BoundingBox? = null,
    @SerializedName("positioning") val positioning: String? = null,
    @SerializedName("wasReplaced") val wasReplaced: Boolean? = null,
    @SerializedName("is_replaceable") val isReplaceable: Boolean? = null,
    @SerializedName("isLinkedToBackground") val isLinkedToBackground: Boolean? = null,
) : Parcelable
