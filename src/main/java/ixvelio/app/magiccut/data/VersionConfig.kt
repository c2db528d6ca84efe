package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The remote "VERSION_CONFIG" value: the update prompt, and the largest image side sent for
 * background removal to premium and free users.
 */
@Keep
data class VersionConfig(
    @SerializedName("forceUpdate") val isForceUpdate: Boolean = false,
    @SerializedName("newUpdate") val isNewUpdate: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("premiumDimension") val premiumDimension: Int = 0,
    @SerializedName("freeDimension") val freeDimension: Int = 0,
)
