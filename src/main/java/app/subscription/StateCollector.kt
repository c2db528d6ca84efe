package app.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Passes the latest value of [flow] to [callback].
class StateCollector<T>(
    private val flow: Flow<T>,
    private val callback: (T) -> Unit,
) {
    suspend fun run() {
        // The callback does not suspend, so each call runs to completion; returns when the flow
        // completes.
        flow.collectLatest { callback(it) }
    }
}
