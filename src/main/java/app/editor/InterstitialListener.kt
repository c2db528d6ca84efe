package app.editor

import app.ads.InterstitialAds
import app.ads.ShowCallback
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

/**
 * Passes IronSource's interstitial events to the callbacks waiting in
 * InterstitialAds.interstitialListeners and keeps InterstitialAds.interstitialReady up to date.
 */
class InterstitialListener : LevelPlayInterstitialListener {

    override fun onAdReady(adInfo: AdInfo) {
        InterstitialAds.interstitialReady.value = true
        forEachListener { it.onReady() }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        InterstitialAds.interstitialReady.value = false
        forEachListener { it.onLoadFailed() }
    }

    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
        InterstitialAds.interstitialReady.value = false
        forEachListener { it.onShowDone(false) }
    }

    override fun onAdClosed(adInfo: AdInfo) {
        InterstitialAds.interstitialReady.value = false
        forEachListener { it.onShowDone(true) }
    }

    // Over a copy, as callbacks leave the list when they answer.
    private fun forEachListener(action: (ShowCallback) -> Unit) {
        InterstitialAds.interstitialListeners.toList().forEach(action)
    }
}
