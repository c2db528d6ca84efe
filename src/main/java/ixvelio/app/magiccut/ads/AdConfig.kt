/*
 * Ad-limit settings read by Gson under the given JSON names; a field is null when its key is
 * missing.
 */
package ixvelio.app.magiccut.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdConfig(
    @SerializedName("number_session_free_ads") val numberSessionFreeAds: Long?,
    @SerializedName("number_time_free_ads") val freeAdsTimeMs: Long?,
    @SerializedName("number_save_free_ads") val numberSaveFreeAds: Long?
)
