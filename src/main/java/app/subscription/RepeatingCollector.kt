package app.subscription

// Runs a ScopeLaunchContinuation for the activity through the lifecycle helper.
class RepeatingCollector(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // A new state object per run, so repeated runs share no progress.
        val state = ScopeLaunchContinuation(activity, null)
        tb.g_2.t(activity, state)
    }
}
