/*
 * Gates, loads and shows IronSource interstitials and banners for a given ad unit. canShowAd
 * decides whether ads may appear, using the remote ads switch, per-unit thresholds read once from
 * the ADS_CONFIG remote config through adConfigs, and session, launch-time and save counts from
 * preferences. showInterstitial can first wait on the interstitialReady flow. It then either asks
 * the SDK to load, or shows the ad while its ShowCallback sits in interstitialListeners.
 * createBanner returns a loading banner layout, or null when ads are not allowed.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.image.AdConfigMapType
import app.image.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.AppPrefs
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.magiccut.ads.AdConfig

object InterstitialAds {

    var initialized = false
    val pendingCallbacks = ArrayList<Any>()
    val bannerListeners = ArrayList<Any>()
    val interstitialListeners = ArrayList<ShowCallback>()
    val rewardedListeners = ArrayList<Any>()
    val interstitialReady = MutableStateFlow(false)

    /**
     * Returns true without showing when the unit is gated off, or when no ad is ready after the
     * optional wait; in that case a load is started for a later call. Otherwise the call suspends,
     * and its result is the value the continuation given to ShowCallback is resumed with.
     */
    suspend fun showInterstitial(
        adUnitId: String?,
        waitForLoad: Boolean,
    ): Boolean {
        if (!canShowAd(adUnitId)) {
            return true
        }
        // Give a loading interstitial up to 10 seconds to become ready
        if (waitForLoad && !IronSource.isInterstitialReady()) {
            // A timeout yields null and is not an error; readiness is checked again just below.
            withTimeoutOrNull(10000L) { awaitInterstitialReady() }
        }
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
            return true
        }
        return suspendCancellableCoroutine { cont ->
            val callback = ShowCallback(cont)
            // The callback is registered before the SDK is asked to show, so it is already listed
            // when the show starts.
            interstitialListeners.add(callback)

            IronSource.showInterstitial(adUnitId)
        }
    }

    @JvmStatic
    fun createBanner(
        activity: Activity,
        adUnitId: String?,
        cancelButton: LabeledAction?,
    ): IronSourceBannerLayout? {
        if (!canShowAd(adUnitId)) {
            return null
        }
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER)
        val listener = BannerListenerAdapter(cancelButton)
        banner.setLevelPlayBannerListener(listener)
        IronSource.loadBanner(banner, adUnitId)
        return banner
    }

    @JvmStatic
    fun canShowAd(adUnit: String?): Boolean {
        if (!RemoteConfig.shouldEnableAds()) {
            return false
        }
        // Units without an entry are always allowed. The rules below are exclusive: the first
        // threshold that is positive decides alone.
        val adConfig = (adConfigs.value as Map<*, *>)[adUnit] as AdConfig? ?: return true

        val sessionCount = AppPrefs.getLong(AppPrefs.preferences(), "SESSION_COUNTER")

        val sessionCounterShowAd = adConfig.numberSessionFreeAds ?: 0L
        if (sessionCounterShowAd > 0L) {
            // Strictly greater: with a threshold of 3, the third session still shows no ads and
            // the fourth does.
            return sessionCount > sessionCounterShowAd
        }

        val freeAdsTimeMillis = adConfig.freeAdsTimeMs ?: 0L
        // This rule applies only while the first_launch flag is set, which defaults to true. For
        // example, 60000 ms of free time with the app opened 45000 ms ago gives false.
        if (freeAdsTimeMillis > 0 && AppPrefs.getBoolean("first_launch", true, AppPrefs.preferences())) {
            val openTime = AppPrefs.getLong(AppPrefs.preferences(), "OPENED_APP_TIME")
            val adTime = System.currentTimeMillis() - openTime
            return adTime > freeAdsTimeMillis
        }

        val numberSaveFreeAds = adConfig.numberSaveFreeAds ?: 0L
        if (numberSaveFreeAds > 0) {
            val cachePrefs = AppPrefs.preferences()
            val saveCount = cachePrefs.getInt("SAVED_IMAGE_COUNT", 0).toLong()
            // Ads are allowed once saves reach the threshold, so 2 saves against a threshold of 2
            // allows them.
            return saveCount >= numberSaveFreeAds
        }
        return true
    }

    /**
     * Parsed once on first access, so later remote config updates are not seen by this object.
     */
    val adConfigs = lazy(LazyThreadSafetyMode.NONE) { RemoteConfig.gson.fromJson<Map<String, AdConfig>>(FirebaseRemoteConfig.getInstance().getString("ADS_CONFIG"), AdConfigMapType().type) }
}
