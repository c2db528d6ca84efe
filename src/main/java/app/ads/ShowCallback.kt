package app.ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Waits in InterstitialAds.interstitialListeners for the shown interstitial to close, which
 * resumes showInterstitial with true (watched), or to fail while showing, which resumes it with
 * false (not watched to its end).
 */
open class ShowCallback(private val cont: CancellableContinuation<Boolean>) {

    open fun onReady() {}

    open fun onLoadFailed() {}

    open fun onShowDone(watched: Boolean) = resume(watched)

    // Each callback answers once and then leaves the list.
    protected fun resume(value: Boolean) {
        InterstitialAds.interstitialListeners.remove(this)
        if (cont.isActive) cont.resume(value)
    }
}
