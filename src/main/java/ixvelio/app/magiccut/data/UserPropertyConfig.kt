package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The remote config keys whose values become Analytics user properties. */
@Keep
data class UserPropertyConfig(
    @SerializedName("keys") val keys: List<String>? = null,
)
