/*
 * Saving state is set before any write and set back to idle at the end, both after a success and
 * after the handled failures. From API 29 the image goes into a pending MediaStore row under
 * Pictures/<app name> and is published only after a complete write. Below that level it is written
 * to a folder named after the app at the root of external storage and then indexed through the
 * _data column. uiState and pendingLayerIds change only when a result was produced.
 */
package app.editor.jobs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.editor.state.EditorUiStateIdle
import app.editor.state.EditorUiStateSaving
import app.image.ImageFiles
import ixvelio.app.magiccut.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.magiccut.data.SaveImageResult
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import timber.log.Timber

/**
 * Task that renders the layer preview to a bitmap, saves it as PNG to the device gallery,
 * and records the saved result together with the current undo/redo state.
 */
internal class SaveLayerImageTask(private val activity: LayerEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rendering happens before savingState changes, so the saving state appears only once the
        // bitmap exists.
        val bitmap = activity.getPreviewView().renderBitmap(activity.aspectRatio)
        val viewModel = activity.viewModel

        viewModel.savingState.update { EditorUiStateSaving() }

        val appName = viewModel.context.getString(R.string.app_name)
        val format = Bitmap.CompressFormat.PNG
        var result: SaveImageResult? = null

        // API 29 brought scoped storage, so from there the relative_path and is_pending columns
        // are used instead of a direct file path.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ImageFiles.buildImageValues(format)
            values.put("relative_path", "Pictures/$appName")
            // is_pending keeps the row hidden from other apps until it is cleared after a complete
            // write.
            values.put("is_pending", true)
            val uri = ImageFiles.getApp().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val stream = ImageFiles.getApp().contentResolver.openOutputStream(uri)
                var written = false
                if (stream != null) {
                    try {
                        // use closes the stream even if compress throws; compress returns false on
                        // failure, and an exception also leaves written false.
                        written = stream.use { bitmap.compress(format, 90, it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only a whole image is published and reported; a null stream or a failed write
                // removes the pending row.
                if (written) {
                    values.put("is_pending", false)
                    ImageFiles.getApp().contentResolver.update(uri, values, null, null)
                    // Both fields of SaveImageResult receive the same content URI.
                    result = SaveImageResult(uri, uri)
                } else {
                    ImageFiles.getApp().contentResolver.delete(uri, null, null)
                }
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + appName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name is a millisecond count followed by the extension; format is always PNG
            // here, so the '.jpg' branch is never taken.
            val fileName = System.currentTimeMillis().toString() +
                (if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg")
            try {
                val file = File(directory, fileName)
                val stream = FileOutputStream(file)
                var written = false
                try {
                    written = stream.use { bitmap.compress(format, 90, it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A file not written whole is neither listed in the gallery nor reported as saved.
                if (!written) {
                    file.delete()
                    // This IOException is caught below and logged, which leaves result null.
                    throw IOException("Unable to write $file")
                }
                if (file.absolutePath != null) {
                    val values = ImageFiles.buildImageValues(format)
                    // _data records the file's path so that the gallery lists it.
                    values.put("_data", file.absolutePath)
                    ImageFiles.getApp().contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                val uri = Uri.fromFile(file)
                result = SaveImageResult(uri, uri)
            } catch (e: IOException) {
                // The tag applies only to the next Timber call, here the error log.
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
            }
        }

        // Skipped when nothing was saved, so uiState keeps its previous value.
        result?.let { saved ->
            viewModel.uiState.update { SaveGalleryState(saved, true) }
            // Adds the current history entry, if there is one, to pendingLayerIds.
            viewModel.undoRedoHistory.current()?.run { viewModel.pendingLayerIds.add(this) }
        }

        // Reached after either branch, including the logged IOException case.
        viewModel.savingState.update { EditorUiStateIdle }
    }
}
