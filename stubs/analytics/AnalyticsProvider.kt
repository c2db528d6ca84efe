// Stand-in for Firebase Analytics, which the registry does not serve: events and user
// properties stay in memory on the measurement client, where they can be read back.
package analytics

import android.os.Bundle
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.v0_2

class AnalyticsProvider private constructor() {
    @JvmField
    val measurement = e1_2()

    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        measurement.c(v0_2(measurement, null, name, value, false))
    }

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance
    }
}
