package app.editor.jobs

import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

data class ApplyBackgroundJob(
    private val background: Background,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing position, or a background with no image, gives a default transform.
        val info = background.position?.let { position ->
            val image = background.image
            if (image == null) LayerTransformInfo()
            else {
                val aspectRatio = activity.aspectRatio
                LayerTransformInfo(
                    rotation = position.rotation,
                    scaleX = position.sclX,
                    scaleY = position.sclY,
                    centerX = position.center.x,
                    centerY = position.center.y,
                    imageWidth = image.width,
                    aspectWidth = aspectRatio.width
                )
            }
        } ?: LayerTransformInfo()

        // Color, image uri and transform are set on a fresh background item. The uri is null when
        // there is no image.
        val backgroundItem = activity.createBackgroundItem().copy(
            backgroundColor = background.color,
            backgroundUri = background.image?.getOptimizePath()?.toUri(),
            layerTransformInfo = info
        )
        activity.applyLayerUpdate(activity.backgroundMenuItem, backgroundItem, false, false)
    }
}
