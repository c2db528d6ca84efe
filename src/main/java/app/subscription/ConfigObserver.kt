package app.subscription

import kotlinx.coroutines.CoroutineScope

// Collects the view model's events with an EventHandler.
class ConfigObserver(
    private val activity: BaseActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends while events is collected; the EventHandler is built with mode 0.
        activity.viewModel.eventFlow
            .collect(EventHandler(activity, 0))
    }
}
