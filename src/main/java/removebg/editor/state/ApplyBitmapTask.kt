package removebg.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.image.MaskBitmapCoroutine
import app.progress.ProgressState
import ixvelio.app.magiccut.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Done: the edited image with [mask] as its alpha, saved as a PNG; its Uri goes to the view
 * model's rmbgUri, which hands it back to the caller; a failed save reports an error event.
 */
class ApplyBitmapTask(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val mask: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val image = (viewModel.uiState.value as EditorUiModel).editingBitmap ?: return
        viewModel.progressState.value = ProgressState(R.string.edit_cutout_saving)
        val path = withContext(Dispatchers.IO) {
            val cutout = MaskBitmapCoroutine(image, mask, null).invoke(scope, null) as Bitmap?
            cutout?.let { viewModel.controller.saveBitmap(it, "cutout") }
        }
        viewModel.progressState.value = null
        if (path != null) {
            viewModel.uiState.value = EditorUiModel.copy(
                viewModel.uiState.value as EditorUiModel, null, null, null, null, null, null, Uri.fromFile(File(path)), 255
            )
        } else viewModel.reportError(1400, null)
    }
}
