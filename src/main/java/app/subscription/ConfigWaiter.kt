package app.subscription

// Collects the view model's shared events with an EventHandler; this never returns.
class ConfigWaiter(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Same shape as ConfigObserver, but over sharedEvents with EventHandler mode 1.
        activity.viewModel.sharedEvents
            .collect(EventHandler(activity, 1))
    }
}
