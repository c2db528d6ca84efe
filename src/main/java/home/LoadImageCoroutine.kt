package home

import android.graphics.Rect
import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun HomeTemplateViewModel.loadImage(uri: Uri) {
    // A null path is passed as an empty string. If nothing is downloaded, the state is left
    // unchanged.
    val oriImage = billingManager.downloadFile(uri.path ?: "")
    if (oriImage != null) {
        _stateFlow.update {
            // A null state stays null. Both rects cover the whole downloaded image.
            it?.copy(
                image = uri,
                maskImage = uri,
                croppedOriginalRect = Rect(
                    0, 0, oriImage.width, oriImage.height,
                ),
                croppedMaskRect = Rect(
                    0, 0, oriImage.width, oriImage.height,
                ),
            )
        }
    }
}
