/*
 * Copies the rect region of bitmap into a new Bitmap on the IO dispatcher; Bitmap.createBitmap
 * throws if rect extends outside bitmap.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cropBitmapInBackground(
    bitmap: Bitmap,
    rect: Rect
): Bitmap = withContext(Dispatchers.IO) {
    Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
}
