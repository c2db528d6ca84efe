// Stand-in for IronSource's LevelPlay listener interfaces (com.ironsource.mediationsdk.sdk); only the callbacks the app handles.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface InitializationListener {
    fun onInitializationComplete()
}

interface LevelPlayInterstitialListener {
    fun onAdReady(adInfo: AdInfo)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo)
    fun onAdClosed(adInfo: AdInfo)
}

/**
 * Unlike the SDK's listener, this one has no onAdAvailable or onAdRewarded callback.
 */
interface LevelPlayRewardedVideoListener {
    fun onAdUnavailable()
}

interface LevelPlayBannerListener {
    fun onAdLoadFailed(error: IronSourceError)
}
