/*
 * Suspends the calling coroutine for 200 milliseconds; the scope passed to invoke is ignored.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefresh(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(200)
    }
}
