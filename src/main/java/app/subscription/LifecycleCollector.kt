package app.subscription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects a Flow only while the owning lifecycle is at `state`, using a StateCollector.
class LifecycleCollector<T>(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<T>,
    private val callback: (T) -> Unit,
) {
    suspend fun run() {
        val collector = StateCollector<T>(flow, callback)
        // Collection restarts each time the lifecycle reaches state, is cancelled below it, and
        // returns once destroyed.
        owner.lifecycle.repeatOnLifecycle(state) { collector.run() }
    }
}
