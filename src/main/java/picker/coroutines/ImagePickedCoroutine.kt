package picker.coroutines

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the picked image back to the screen that opened the picker, and closes the picker. */
class ImagePickedCoroutine(
    private val activity: ImagePickerActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        activity.setResult(Activity.RESULT_OK, Intent().setData(uri))
        activity.finish()
    }
}
