package runnables

import androidx.lifecycle.lifecycleScope
import app.subscription.BaseActivity
import app.subscription.DelayedRefresh
import kotlinx.coroutines.launch

/** Kind 10: the optional-update dialog closed, so the job onCreate skipped for it runs now. */
class ActivityRunnable(private val activity: BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> activity.lifecycleScope.launch(block = DelayedRefresh(activity))
        }
    }
}
