package callbacks

import android.app.Activity

/** Kind 25: OK on the purchase-success dialog closes the premium screen, which returns its result. */
class ActivityRunnable(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
