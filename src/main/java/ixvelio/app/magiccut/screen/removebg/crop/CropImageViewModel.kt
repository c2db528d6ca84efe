package ixvelio.app.magiccut.screen.removebg.crop

import android.content.Context
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.editing.EditorStateUpdate
import app.image.ImageFiles
import app.image.ImageLoader
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The crop screen's view model; saveEditedBitmap stores the cropped image through bitmapRepository. */
class CropImageViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    val bitmapRepository: ImageLoader
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository) {
    /** The chosen ratio. */
    val output = MutableStateFlow<Ratio>(FixedRatio.FREE)

    private val results = Channel<EditorStateUpdate>(Channel.BUFFERED)

    /** Finished crops, for the screen to hand back to the editor. */
    val commands = results.receiveAsFlow()

    /** Crops the image and its mask to [rect] (image pixels) and saves both. */
    fun crop(bitmapPath: String, maskPath: String, rect: Rect) {
        viewModelScope.launch {
            val bitmap = cropBitmapInBackground(ImageFiles.decodeBitmap(bitmapPath), rect)
            val mask = cropBitmapInBackground(ImageFiles.decodeBitmap(maskPath), rect)
            val editedPath = saveEditedBitmap(this@CropImageViewModel, bitmap) ?: return@launch
            val editedMaskPath = saveEditedBitmap(this@CropImageViewModel, mask) ?: return@launch
            results.send(EditorStateUpdate(null, null, bitmap, mask, editedPath, editedMaskPath, rect, null, false, true, editedPath))
        }
    }
}
