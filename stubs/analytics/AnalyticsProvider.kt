// Stand-in for Firebase Analytics, which the registry does not serve: events and user
// properties stay in memory on the measurement client, where they can be read back.
package analytics

import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.v0_2

class AnalyticsProvider private constructor() {
    @JvmField
    val measurement = e1_2()

    fun setUserProperty(name: String, value: String?) {
        measurement.c(v0_2(measurement, null, name, value, false))
    }

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance
    }
}
