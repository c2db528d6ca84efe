package app.subscription

// Runs a ScopeLaunchContinuation2 for the activity through the lifecycle helper.
class DataCollector(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Built fresh on every run with null as its second argument.
        val state = ScopeLaunchContinuation2(activity, null)
        tb.g_2.t(activity, state)
    }
}
