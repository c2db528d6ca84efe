/*
 * Runs one background-removal request for a picked image. It chooses a size limit by subscription
 * status, compresses the image to a temp file and publishes that bitmap as a preview. It then
 * uploads the file as JPEG. On success, it decodes the returned mask, composes a full cutout and a
 * box-limited cutout, and saves them with the mask as PNGs. Only when all three saves succeed does
 * it publish a RemovingImageData on maskFlow. Failures go to reportError, and resultState is
 * cleared to null whichever path is taken.
 */
package ml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import api.ApiService
import api.apiCall
import apiresult.Failure
import apiresult.Success
import com.bumptech.glide.AppHelpers
import fb.BoxRects
import app.image.ImageFiles
import app.image.MaskCompositor
import app.image.RemoteConfig
import ixvelio.app.magiccut.data.VersionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import qh.OutputImageDecoder
import ixvelio.app.magiccut.network.model.RmbgResponse
import ixvelio.app.magiccut.repository.SubscriptionRepository
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.util.isPremium
import app.subscription.SubscriptionViewModel

class RemovingBackgroundViewModel(
    private val repository: SubscriptionRepository,
    private val imageStorage: ImageFiles,
    private val appContext: Context,
    private val backgroundRemover: ApiService,
    private val compositor: MaskCompositor
) :
    SubscriptionViewModel(appContext, backgroundRemover, imageStorage, repository) {


    /**
     * This stays null until a request fully succeeds, so a null value after a run means the run
     * failed.
     */
    private val maskState = MutableStateFlow<RemovingImageData?>(null)


    val maskFlow = maskState.asStateFlow()


    /**
     * The flag is false while the compressed source is shown before upload, and true once the
     * merged cutout exists. The value is reset to null when removeBackground finishes.
     */
    val resultState = MutableStateFlow<Pair<Bitmap, Boolean>?>(null)


    override fun getSubscriptionRepository(): SubscriptionRepository
        = this.repository

    suspend fun removeBackground(uri: Uri) {
        // Without a remote config value, both limits are Int.MAX_VALUE, so the subscription status
        // does not change the dimension passed on.
        val caption = RemoteConfig.lazyVersion.value ?: VersionConfig(premiumDimension = Int.MAX_VALUE, freeDimension = Int.MAX_VALUE)
        // runBlocking blocks the calling thread until isPremium returns, even though the enclosing
        // function suspends.
        var dimension = if (runBlocking { isPremium() }) {
            caption.premiumDimension
        } else {
            caption.freeDimension
        }
        val tempFile = ImageFiles.createTempFile()
        ImageFiles.compressToFile(imageStorage, uri, dimension, tempFile)
        val bitmap = ImageFiles.decodeBitmap(tempFile.absolutePath)
        // The preview is published before the network call, so the source shows during the upload.
        this.resultState.update { Pair(bitmap, false) }
        val requestBody = AppHelpers.jpegRequestBody(tempFile)
        // apiCall wraps the IO-thread request into either Failure or Success.
        when (val result =
            withContext(Dispatchers.IO) { apiCall { backgroundRemover.removeBackground(requestBody) } }) {
            is Failure -> {
                withContext(Dispatchers.IO) {
                    // The one-second wait comes before the failure is reported with the server's
                    // code.
                    delay(1000L)
                    reportError(result.code, RemoveError.UNKNOWN)
                }
            }

            is Success -> {
                val imageUri = Uri.fromFile(tempFile)
                // This cast throws if the Success carries any other response type.
                val response = result.response as RmbgResponse
                withContext(Dispatchers.IO) {
                    // A missing output image reports code 1400 and maskState stays null.
                    val image = response.outputImage ?: run { reportError(1400, RemoveError.UNKNOWN); return@withContext }
                    val maskBitmap = OutputImageDecoder.decode(appContext, image)
                    // A null box composes the mask over the whole source. The result supplies both
                    // the displayed bitmap and its saved Uri.
                    val outputs = mergeAndSave(bitmap, maskBitmap)
                    outputs?.let { this@RemovingBackgroundViewModel.resultState.update { _ -> Pair(it.first, true) } }
                    val outputUri = outputs?.second
                    val maskUrl = ImageFiles.saveBitmapNoSuffix(imageStorage,
                        maskBitmap,
                        Bitmap.CompressFormat.PNG
                    )
                    val boxUrl = mergeAndSaveWithBox(bitmap, maskBitmap, response.box)
                    val originBox = Rect(0, 0, bitmap.width, bitmap.height)
                    // If any of the three saves fails, code 1400 is reported. resultState may
                    // already hold the true pair at that point.
                    if (outputUri == null || maskUrl == null || boxUrl == null) {
                        this@RemovingBackgroundViewModel.reportError(1400, RemoveError.UNKNOWN)
                        return@withContext
                    }
                    delay(1000L)
                    this@RemovingBackgroundViewModel.maskState.update {
                        // outputUrl receives the saved raw mask PNG, and maskUrl receives the
                        // merged cutout PNG.
                        RemovingImageData(
                            originUrl = imageUri,
                            outputUrl = maskUrl,
                            maskUrl = outputUri,
                            boxUrl = boxUrl,
                            obj = response.obj,
                            originBox = originBox,
                            box = (BoxRects.toRect(response.box) ?: originBox)
                        )
                    }
                }
            }
        }
        // This runs after success, failure, or an early return from withContext, which ends the
        // preview state.
        this.resultState.update { null }
    }

    /**
     * Returns null when compositing yields no bitmap or when saving gives no Uri.
     */
    private suspend fun mergeAndSave(
        sourceBitmap: Bitmap,
        maskBitmap: Bitmap
    ): Pair<Bitmap, Uri>? {
        val mergedBitmap = withContext(Dispatchers.IO) {
            compositor.applyMask(sourceBitmap, maskBitmap, null)
        }
        if (mergedBitmap != null) {
            ImageFiles.saveBitmapNoSuffix(imageStorage,
                mergedBitmap,
                Bitmap.CompressFormat.PNG
            )?.let { return Pair(mergedBitmap, it) }
        }
        return null
    }

    /**
     * Same as mergeAndSave, except the bounding box (possibly null) is passed to the compositor,
     * and only the saved Uri is returned.
     */
    private suspend fun mergeAndSaveWithBox(
        sourceBitmap: Bitmap,
        maskBitmap: Bitmap,
        boundingBox: List<Int>?
    ): Uri? {
        val mergedBitmap = withContext(Dispatchers.IO) {
            compositor.applyMask(sourceBitmap, maskBitmap, boundingBox)
        }
        return if (mergedBitmap != null) {
            ImageFiles.saveBitmapNoSuffix(imageStorage,
                mergedBitmap,
                Bitmap.CompressFormat.PNG
            )
        } else {
            null
        }
    }
}
