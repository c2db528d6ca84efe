package app.subscription

import kotlinx.coroutines.delay

class DelayedRefresh(private val activity: BaseActivity) {
    /**
     * Suspends 200 ms, then returns; cancellation ends the wait early.
     */
    suspend fun run() {
        delay(200)
    }
}
