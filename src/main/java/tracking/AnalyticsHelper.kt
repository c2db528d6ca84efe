package tracking

import android.app.Application
import android.content.Context

/** Counts the app's sessions: SESSION_COUNTER and OPENED_APP_TIME, which the ad rules read. */
class AnalyticsHelper(private val application: Application) {
    val tracker = Tracker()

    inner class Tracker {
        fun start() {
            val prefs = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            prefs.edit()
                .putLong("SESSION_COUNTER", prefs.getLong("SESSION_COUNTER", 0L) + 1)
                .putLong("OPENED_APP_TIME", System.currentTimeMillis())
                .apply()
        }
    }
}
