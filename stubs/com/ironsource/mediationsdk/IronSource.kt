// Stand-in for the IronSource mediation SDK (LevelPlay): it initialises, but no network ever fills, so every load fails with "no fill" and no ad is ever ready to show, unless a test
// holds one interstitial (holdInterstitialClosedEarly), which then fails while it plays, as an ad closed before its end.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

object IronSource {

    private var interstitialListener: LevelPlayInterstitialListener? = null
    private var rewardedVideoListener: LevelPlayRewardedVideoListener? = null

    internal fun noFill() = IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no fill")

    @JvmStatic
    fun setMetaData(key: String, value: String) {
    }

    @JvmStatic
    fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener?) {
        interstitialListener = listener
    }

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) {
        rewardedVideoListener = listener
    }

    @JvmStatic
    fun setUserId(userId: String) {
    }

    // There is no advertising id without Play services.
    @JvmStatic
    fun getAdvertiserId(context: Context): String = ""

    // Initialising succeeds; the rewarded video it would then load has no fill.
    @JvmStatic
    fun init(context: Context, appKey: String, listener: InitializationListener) {
        listener.onInitializationComplete()
        rewardedVideoListener?.onAdUnavailable()
    }

    private var heldInterstitial = false

    // A test's own call: one interstitial is ready, and it is closed before its end when shown.
    @JvmStatic
    fun holdInterstitialClosedEarly() {
        heldInterstitial = true
    }

    @JvmStatic
    fun isInterstitialReady(): Boolean = heldInterstitial

    @JvmStatic
    fun loadInterstitial() {
        interstitialListener?.onAdLoadFailed(noFill())
    }

    @JvmStatic
    fun showInterstitial(placementName: String?) {
        val error = if (heldInterstitial) IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "closed before its end") else noFill()
        heldInterstitial = false
        interstitialListener?.onAdShowFailed(error, AdInfo())
    }

    @JvmStatic
    fun createBanner(activity: Activity, size: ISBannerSize): IronSourceBannerLayout =
        IronSourceBannerLayout(activity, size)

    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout, placementName: String?) {
        banner.listener?.onAdLoadFailed(noFill())
    }

    @JvmStatic
    fun destroyBanner(banner: IronSourceBannerLayout) {
        banner.setLevelPlayBannerListener(null)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
    }

    @JvmStatic
    fun onResume(activity: Activity) {
    }
}
