/*
 * Loads the image at the URI as a bitmap. On success it points the state's RemovingImageData at
 * that URI, with both boxes covering the whole bitmap.
 */
package home

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.image.ImageFiles
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SubscriptionStateViewModel.loadImage(uri: Uri) {
    // downloadFile either returns its result directly or returns COROUTINE_SUSPENDED and resumes
    // the continuation later. A null path becomes an empty string. A result that is not a
    // BitmapDrawable throws.
    val oriImage = (suspendCoroutineUninterceptedOrReturn<Any?> { ImageFiles.downloadFile(uri.path ?: "", it) } as BitmapDrawable?)?.bitmap
    // A null bitmap leaves the state unchanged.
    if (oriImage != null) {
        (stateFlow as MutableStateFlow<RemovingImageData?>).update {
            // A null state stays null. A 1080x1920 bitmap gives Rect(0, 0, 1080, 1920) for both
            // boxes.
            it?.copy(
                originUrl = uri,
                maskUrl = uri,
                originBox = Rect(
                    0, 0, oriImage.width, oriImage.height,
                ),
                box = Rect(
                    0, 0, oriImage.width, oriImage.height,
                ),
            )
        }
    }
}
