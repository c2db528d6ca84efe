package tracking

import android.app.Application
import common.AppPrefs

/** Counts the app's sessions: SESSION_COUNTER and OPENED_APP_TIME, which the ad rules read. */
class AnalyticsHelper(private val application: Application) {
    val tracker = Tracker()

    inner class Tracker {
        fun start() {
            val prefs = AppPrefs.preferences()
            prefs.edit()
                .putLong("SESSION_COUNTER", AppPrefs.getLong(prefs, "SESSION_COUNTER") + 1)
                .putLong("OPENED_APP_TIME", System.currentTimeMillis())
                .apply()
        }
    }
}
