package home

import app.ads.InterstitialAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * With loadIfNeeded, an ad is loaded on demand when none is ready.
 */
internal suspend fun onOpenTemplate() {
    InterstitialAds.showInterstitial(
        "INT_Open_Template",
        waitForLoad = true
    )
}

/** HomeTemplateActivity's start job: the interstitial, once the screen is started. */
class OpenTemplateCoroutine(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onOpenTemplate()
}
