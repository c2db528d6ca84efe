package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The remote "CONFIG" value. */
@Keep
data class FetchConfig(
    @SerializedName("fetchIntervalInHours") val fetchIntervalInHours: Long? = null,
    @SerializedName("latestAppVersion") val latestAppVersion: String? = null,
) {
    companion object {
        // Used when "CONFIG" is missing or unparsable: the same 12 hours as the bundled defaults.
        val defaultConfig = FetchConfig(fetchIntervalInHours = 12L)
    }
}
