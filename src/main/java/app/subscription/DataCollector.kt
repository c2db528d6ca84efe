/*
 * Suspends until the activity is destroyed, starting a ConfigWaiterLauncher each time the activity
 * reaches STARTED and cancelling it when it drops below.
 */
package app.subscription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Runs a ConfigWaiterLauncher for the activity through the lifecycle helper.
class DataCollector(
    private val activity: BaseActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val state = ConfigWaiterLauncher(activity, null)
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, state as suspend CoroutineScope.() -> Unit)
    }
}
