package dk

import analytics.AnalyticsProvider
import android.os.Bundle

/** One analytics event of a screen; log() sends it. */
class ScreenEvent(private val name: String, private val params: Bundle) {
    fun log() {
        AnalyticsProvider.getInstance().logEvent(name, params)
    }
}
