package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefresh(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends 200 ms, then returns; cancellation ends the wait early.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
    }
}
