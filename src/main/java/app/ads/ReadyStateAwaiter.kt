/*
 * Suspends until interstitialReady becomes true, then returns true.
 */
package app.ads

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun awaitInterstitialReady(): Boolean {
    return InterstitialAds.interstitialReady
        .filter { it }
        .first()
}
