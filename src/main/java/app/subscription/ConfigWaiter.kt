package app.subscription

import kotlinx.coroutines.CoroutineScope

// Collects the view model's shared events with an EventHandler; this never returns.
class ConfigWaiter(
    private val activity: BaseActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Same shape as ConfigObserver, but over sharedEvents with EventHandler mode 1.
        activity.viewModel.stateFlow
            .collect(EventHandler(activity, 1))
    }
}
