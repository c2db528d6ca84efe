package app.ads

import kotlinx.coroutines.CancellableContinuation

// Resumes AdsInitializer's load with true once an interstitial is ready, false when the load fails.
class InterstitialLoadCallback(cont: CancellableContinuation<Boolean>) : ShowCallback(cont) {

    override fun onReady() = resume(true)

    override fun onLoadFailed() = resume(false)

    override fun onShowDone(watched: Boolean) {}
}
