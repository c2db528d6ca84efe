package app.drag

import analytics.AnalyticsProvider
import android.os.Bundle

/** The layer editor's analytics: events it sends through Firebase Analytics. */
object AnalyticsTracker {
    class Event(val name: String) {
        fun send() = AnalyticsProvider.getInstance().logEvent(name, Bundle())
    }
}
