/*
 * Keeps a ConfigObserverLauncher running while the activity is at least STARTED, cancelling it on
 * stop and starting a new one on each restart; returns once the lifecycle is destroyed.
 */
package app.subscription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Runs a ConfigObserverLauncher for the activity through the lifecycle helper.
class RepeatingCollector(
    private val activity: BaseActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val state = ConfigObserverLauncher(activity, null)
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, state as suspend CoroutineScope.() -> Unit)
    }
}
