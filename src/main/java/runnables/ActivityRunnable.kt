package runnables

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.subscription.BaseActivity
import app.subscription.DelayedRefresh
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.util.isPremiumUser
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Kind 10: the optional-update dialog closed, so the job onCreate skipped for it runs now.
 * Kind 20: the premium state, read again each time it is collected (the home pro badge).
 * Kind 21: the home screen opens the image picker.
 */
class ActivityRunnable(private val activity: BaseActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> activity.lifecycleScope.launch(block = DelayedRefresh(activity))
        20 -> flow { emit(isPremiumUser()) }
        21 -> (activity as HomeActivity).imagePickerLauncher.launch(Intent(activity, ImagePickerActivity::class.java))
        else -> Unit
    }
}
