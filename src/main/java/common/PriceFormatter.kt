package common

import android.content.res.Resources
import org.joda.time.Period

/** Period texts of the plan rows, from ISO 8601 periods such as P1M. */
object PriceFormatter {
    private fun parts(period: String): Pair<Int, String> = Period.parse(period).let {
        when {
            it.years > 0 -> it.years to "year"
            it.months > 0 -> it.months to "month"
            it.weeks > 0 -> it.weeks to "week"
            else -> it.days to "day"
        }
    }

    /** "month" for P1M, "3 months" for P3M, "7 days" for P7D. */
    @JvmStatic
    fun formatUnit(period: String, resources: Resources): String = parts(period).let { (n, unit) ->
        if (n == 1) unit else "$n ${unit}s"
    }

    /** The whole of count periods: "12 months" for P1M and 12. */
    @JvmStatic
    fun formatQuantity(resources: Resources, period: String, count: Int): String = parts(period).let { (n, unit) ->
        val total = n * count
        if (total == 1) "1 $unit" else "$total ${unit}s"
    }
}
