/*
 * Turns IronSource's initialisation callback into resuming the coroutine that waits on it.
 */
package app.ads

import com.ironsource.mediationsdk.sdk.InitializationListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes AdsInitializer once IronSource has initialised.
class InitCallback(private val cont: CancellableContinuation<Unit>) : InitializationListener {

    override fun onInitializationComplete() {
        InterstitialAds.initialized = true
        // A cancelled or already resumed continuation is left alone.
        if (cont.isActive) cont.resume(Unit)
    }
}
