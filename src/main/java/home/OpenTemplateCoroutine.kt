package home

import app.ads.InterstitialAds

/**
 * With loadIfNeeded, an ad is loaded on demand when none is ready.
 */
internal suspend fun onOpenTemplate() {
    InterstitialAds.showInterstitial(
        "INT_Open_Template",
        waitForLoad = true
    )
}
