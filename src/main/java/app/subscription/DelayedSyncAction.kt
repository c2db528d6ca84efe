package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Asks the store again once the subscription has run out. */
class DelayedSyncAction(private val delayMillis: Long, private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        viewModel.refresh()
    }
}
