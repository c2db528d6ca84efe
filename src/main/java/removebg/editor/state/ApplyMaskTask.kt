package removebg.editor.state

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Crop: saves the edited [mask] and puts its path in resultState, which opens the crop screen. */
class ApplyMaskTask(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val mask: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultState.value = withContext(Dispatchers.IO) { viewModel.controller.saveBitmap(mask, "mask") }
    }
}
