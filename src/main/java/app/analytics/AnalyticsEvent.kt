package app.analytics

import analytics.AnalyticsProvider
import android.os.Bundle

/** An event with no parameters, logged when it happens (the snack's launch and close events). */
class AnalyticsEvent(private val name: String) {
    fun log() = AnalyticsProvider.getInstance().logEvent(name, Bundle())
}
