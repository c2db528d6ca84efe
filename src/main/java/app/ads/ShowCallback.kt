package app.ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Waits in InterstitialAds.interstitialListeners for the shown interstitial to close or fail to
 * show; either way showInterstitial resumes with true and the caller carries on.
 */
open class ShowCallback(private val cont: CancellableContinuation<Boolean>) {

    open fun onReady() {}

    open fun onLoadFailed() {}

    open fun onShowDone() = resume(true)

    // Each callback answers once and then leaves the list.
    protected fun resume(value: Boolean) {
        InterstitialAds.interstitialListeners.remove(this)
        if (cont.isActive) cont.resume(value)
    }
}
