package app.image

import android.graphics.Bitmap
import fb.BoxRects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Puts the server's mask on the picked image. */
class MaskCompositor {

    /**
     * src with mask's alpha applied (DST_IN), cropped to box [left, top, right, bottom] when one is
     * given; null when drawing fails.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun applyMask(src: Bitmap, mask: Bitmap, box: List<Int>?): Bitmap? {
        val rect = BoxRects.toRect(box)
        val draw = if (rect == null) MaskBitmapCoroutine(src, mask, null)
        else CropMaskBitmapCoroutine(src, mask, listOf(rect), null)
        return coroutineScope(draw as suspend CoroutineScope.() -> Bitmap?)
    }
}
