package picker.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Runs the home screen's picker and shared-image actions once the screen is started. */
class ImagePickerCoroutine(private val owner: LifecycleOwner) {
    fun launch(action: Runnable) {
        owner.lifecycleScope.launchWhenStarted { action.run() }
    }
}
