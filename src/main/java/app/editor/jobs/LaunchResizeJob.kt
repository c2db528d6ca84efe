/*
 * Snapshots the current preview into a PNG file, then opens the resize screen with that image, the
 * current aspect ratio and the background item. If saving yields no uri, the job returns without
 * launching anything.
 */
package app.editor.jobs

import android.content.Intent
import android.graphics.Bitmap
import app.image.ImageFiles
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

data class LaunchResizeJob(
    val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Get current Bitmap
        val currentBitmap = activity.getPreviewView().captureBitmap()

        // Save bitmap
        val resultUri = ImageFiles.saveBitmapNoSuffix(activity.viewModel.bitmapHandler, currentBitmap, Bitmap.CompressFormat.PNG)
            ?: return

        // Launch Resize
        val resizeData = ResizeActivity.ResizeData(
            aspectRatio = activity.aspectRatio,
            backgroundItem = activity.backgroundMenuItem,
            imageUri = resultUri
        )
        // The ResizeData is carried under the "data" extra key, so the resize screen has to read
        // it back under that same key.
        activity.resizeLauncher.launch(
            Intent(activity, ResizeActivity::class.java)
                .putExtra("data", resizeData)
        )
    }
}
