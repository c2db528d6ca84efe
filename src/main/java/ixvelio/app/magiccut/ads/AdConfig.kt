package ixvelio.app.magiccut.ads

import androidx.annotation.Keep
import json.SerializedKey

/**
 * Every field is nullable, so any of the three values may be absent.
 */
@Keep
data class AdConfig(
    @SerializedKey("number_session_free_ads") val numberSessionFreeAds: Long?,
    @SerializedKey("number_time_free_ads") val freeAdsTimeMs: Long?,
    @SerializedKey("number_save_free_ads") val numberSaveFreeAds: Long?
)
