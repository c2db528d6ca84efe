/*
 * Routes an activity result to the screen that asked for it. The integer mode fixed at
 * construction picks the handling, and the stored target is cast to the one type that mode
 * expects, so a mismatched mode and target throws ClassCastException when a result arrives. Modes
 * 1, 3 and 5 need a data Uri in the result intent, and mode 2 needs a RemovingImageData extra.
 * Each returns without effect when that payload is missing, and every mode not listed, 4 included,
 * is handled as a camera capture.
 */
package app.subscription

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.image.RemoteConfig
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.data.EditorConfig
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import home.loadImage
import home.SubscriptionStateViewModel

// Mode-dispatched ActivityResultCallback. `mode` selects the handler body;
// `target` is the panel/activity captured at registration.
class ActivityResultHandler(
    private val target: KeyEvent.Callback,
    private val mode: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                // Mode 0 - rating prompt; disabled, the stored flag is read but not used
                MagicCutApplication.instance
                MagicCutApplication.instance
                    .getSharedPreferences("snap_edit", 0)
                    .getBoolean("submitted_rating", false)
                val submitted = true
                if (!submitted) {
                    val timestamp = MagicCutApplication.instance
                        .getSharedPreferences("snap_edit", 0)
                        .getLong("TIMESTAMP_RATING", 0L)
                    val elapsed = System.currentTimeMillis() - timestamp
                    val config = RemoteConfig.lazyPrimary.value as EditorConfig
                    if (elapsed > config.ratingIntervalTime) {
                        (target as BaseActivity).showRatingPrompt()
                    }
                }
            }
            1 -> {
                // Mode 1 - pick background image
                val data = result.data ?: return
                // A missing intent or Uri ends the handler before the target is cast, so nothing
                // on the panel is touched.
                val uri = data.data ?: return
                val panel = target as EditorMenuBackgroundView
                // The callback, when set, receives a copy of the panel's item with the first copy
                // argument null and the picked Uri as the second; panel.item itself is not
                // reassigned here.
                panel.replaceCallback?.invoke(panel.item.copy(null, uri))
            }
            2 -> {
                // Mode 2 - replace image with the returned data
                val data = result.data ?: return
                val imageData = data.getParcelableExtra<RemovingImageData>("data") ?: return
                val panel = target as EditorMenuImageView
                val item = panel.item
                // The callback receives the new image data alongside the panel's item as it stood
                // when the result arrived.
                panel.replaceCallback?.invoke(imageData, item)
            }
            3 -> {
                // Mode 3 - insert image
                val data = result.data ?: return
                val uri = data.data ?: return
                (target as EditorMenuMainView).insertCallback?.invoke(uri)
            }
            5 -> {
                // Mode 5 - template activity load image
                val data = result.data ?: return
                val uri = data.data ?: return
                val vm = (target as HomeTemplateActivity).viewModel as SubscriptionStateViewModel
                // loadImage suspends, so it is launched on viewModelScope, which is cancelled when
                // the view model is cleared.
                vm.viewModelScope.launch { vm.loadImage(uri) }
            }
            else -> {
                // Default: camera result
                if (result.resultCode != Activity.RESULT_OK) return
                val activity = target as ImagePickerActivity
                val file = activity.viewModel.cameraFile ?: return
                val uri = Uri.fromFile(file)
                activity.onImagePicked(uri)
                val bundle = Bundle()
                // The analytics event carries an empty Bundle and is logged only after the
                // activity has been handed the image.
                Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_CAMERA", bundle)
            }
        }
    }
}
