/*
 * Saves editedBitmap under the name "edit_bitmap" through the view model's bitmapRepository on the
 * IO dispatcher, returning saveBitmap's result.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveEditedBitmap(
    viewModel: CropImageViewModel,
    editedBitmap: Bitmap
) = viewModel.bitmapRepository.let { bitmapRepository ->
    withContext(Dispatchers.IO) {
        bitmapRepository.saveBitmap(
            editedBitmap,
            "edit_bitmap"
        )
    }
}
