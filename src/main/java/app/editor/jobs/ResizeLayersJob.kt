/*
 * Applies the result of the resize screen. It captures each layer's current transform, switches
 * the activity to the new aspect ratio, then rescales and recenters each captured transform and
 * writes it back to the preview. FILL and FIT derive a target size from the ratio item and the
 * result's aspect ratio, and any other resize type throws.
 */
package app.editor.jobs

import android.util.Size
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

data class ResizeLayersJob(
    val activity: LayerEditorActivity,
    val result: ResizeActivity.ResizeResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = activity.binding.menuMain.layerItemController.items
        // Transforms are read before setAspectRatio runs. Layers whose transform is null stay null
        // and are never written back.
        val preItems = items.map { it to activity.getPreviewView().getTransformInfo(it.layerId) }

        activity.setAspectRatio(result.aspectRatio)

        // Get Scale Ratio
        val scaleRatio = result.ratioItem.getRatio()
        // Example with aspect ratio 1000x1000 and ratio 1.5: FILL gives 1.0 < 1.5, so Size(1500,
        // 1000); FIT fails 1.0 > 1.5, so Size(1000, 666).
        val scaleAspectRatio = when (result.resizeType) {
            "FILL" -> {
                val aspectRatio = result.aspectRatio
                if (aspectRatio.width / aspectRatio.height.toFloat() < scaleRatio) {
                    Size(
                        (scaleRatio * aspectRatio.height).toInt(),
                        aspectRatio.height
                    )
                } else {
                    Size(
                        aspectRatio.width,
                        (aspectRatio.width / scaleRatio).toInt()
                    )
                }
            }

            "FIT" -> {
                val aspectRatio = result.aspectRatio
                if (aspectRatio.width / aspectRatio.height.toFloat() > scaleRatio) {
                    Size(
                        (aspectRatio.height * scaleRatio).toInt(),
                        aspectRatio.height
                    )
                } else {
                    Size(
                        aspectRatio.width,
                        (aspectRatio.width / scaleRatio).toInt()
                    )
                }
            }

            else -> error("Illegal Resize Type: ${result.resizeType}")
        }
        val oldBounds = result.aspectRatio

        // Map each layer's center and scale onto the resized canvas
        val transformedItems = preItems.map {
            // Both scales use the width factor, while each center moves away from 0.5 by its own
            // axis factor. With Size(1500, 1000) over 1000x1000, centerX 0.7 becomes 0.8 and
            // centerY is unchanged. imageWidth is re-expressed in units of oldBounds.width, so 300
            // measured at aspectWidth 500 becomes 600.
            it.first to it.second?.let { info ->
                info.copy(
                    scaleX = info.scaleX * (scaleAspectRatio.width / oldBounds.width.toFloat()),
                    scaleY = info.scaleY * (scaleAspectRatio.width / oldBounds.width.toFloat()),
                    centerX = 0.5f + (info.centerX - 0.5f) * scaleAspectRatio.width / oldBounds.width,
                    centerY = 0.5f + (info.centerY - 0.5f) * scaleAspectRatio.height / oldBounds.height,
                    imageWidth = info.imageWidth * oldBounds.width / info.aspectWidth,
                    aspectWidth = oldBounds.width,
                )
            }
        }

        transformedItems.forEach {
            it.second?.also { info ->
                activity.getPreviewView().setTransformInfo(it.first.layerId, info)
            }
        }
    }
}
