package shared

import app.image.ImageFiles
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import app.editing.EditorStateUpdate
import crop.CropUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state that the cut-out editor and the crop screen share in their activity: the last update
 * for the editor, and the files it started from.
 */
class SharedViewModel : ViewModel() {
    @JvmField
    val updateFlow = MutableStateFlow(EditorStateUpdate(null, null, null, null, null, null, null, null, false, false, null))

    @JvmField
    val uiState = MutableStateFlow(CropUiState(null, null))

    /** Loads the image and its mask from their files into the editor; [resetHistory] drops its history. */
    fun reload(bitmapPath: String, maskPath: String, bounds: Rect?, resetHistory: Boolean) {
        uiState.value = CropUiState(bitmapPath, maskPath)
        val bitmap = ImageFiles.decodeBitmap(bitmapPath)
        val mask = ImageFiles.decodeBitmap(maskPath)
        updateFlow.value = EditorStateUpdate(null, null, bitmap, mask, bitmapPath, maskPath, bounds, null, resetHistory, false, bitmapPath)
    }
}
