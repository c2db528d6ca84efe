/*
 * Applies a template background to the editor: it derives a layer transform from the background's
 * position and image, then replaces the activity's background layer with a copy carrying the new
 * color, image uri and transform.
 */
package app.editor.jobs

import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

data class ApplyBackgroundJob(
    private val background: Background,
    private val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The default transform is used when there is no position, and also when there is a
        // position but no image, since the position is only used together with an image width.
        val info = background.position?.let { position ->
            val image = background.image
            if (image == null) LayerTransformInfo()
            else {
                // aspectWidth records the canvas width that imageWidth is measured against, read
                // from the activity when the job runs.
                val aspectRatio = activity.aspectRatio
                LayerTransformInfo(
                    rotation = position.rotation.toFloat(),
                    scaleX = position.sclX,
                    scaleY = position.sclY,
                    centerX = position.center.x,
                    centerY = position.center.y,
                    imageWidth = image.width,
                    aspectWidth = aspectRatio.width
                )
            }
        } ?: LayerTransformInfo()

        val backgroundItem = LayerEditorActivity.createBackgroundItem(activity).copy(
            color = background.color,
            uri = background.image?.getOptimizePath()?.toUri(),
            transformInfo = info
        )
        LayerEditorActivity.applyLayerUpdate(activity, activity.backgroundMenuItem, backgroundItem, false, false)
    }
}
