package app.subscription

// Collects the view model's events with an EventHandler.
class ConfigObserver(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Suspends while events is collected; the EventHandler is built with mode 0.
        activity.viewModel.events
            .collect(EventHandler(activity, 0))
    }
}
