/*
 * Routes editor menu and layer-list callbacks to LayerEditorActivity operations, choosing the
 * behaviour from the integer menuType fixed at construction. invoke casts its two untyped
 * arguments to the types that menuType expects. The outline, shadow, text colour, replace-object
 * and layer-options types act directly, while click, list, text-options and unlisted types go to
 * onViewAction, which dispatches again on menuType and the tapped view's id. The handler keeps no
 * state beyond the activity and the type, so the same instance can be invoked repeatedly.
 */
package app.editor.jobs

import android.graphics.Color
import android.net.Uri
import android.view.View
import app.drag.TemplateItemConverters.toConcept
import app.editor.layer3.LayerItem
import app.extensions.updateItem
import app.editor.layers.LayerEffectType
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

// ---------------------------------------------------------------------------------
// 图层菜单操作总调度器
// ---------------------------------------------------------------------------------

internal class LayerMenuHandler(
    private val activity: LayerEditorActivity,
    private val menuType: Int
) : (Any, Any) -> Unit {

    /**
     * The argument types depend on menuType, and a mismatch throws ClassCastException at the first
     * cast, so each caller must pair its menuType with the arguments that branch expects, e.g.
     * MENU_OUTLINE takes a LayerItem and a LayerOutline.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (menuType) {
            MENU_LAYER_CLICK -> onViewAction(p1 as View, p2 as LayerItem)
            MENU_REPLACE_OBJECT -> {
                val result = p1 as RemovingImageData
                val currentImage = p2 as EditorMenuImageItem

                // Reads the layer's live transform from the preview; if the preview has none for
                // this id, the replacement is dropped without any update.
                val tempInfo = activity.getPreviewView().currentTransformInfo(currentImage.layerId)

                if (tempInfo != null) {
                    // Copies the stored layer with the live transform, so this argument to
                    // applyLayerUpdate carries the on-screen position; the cast throws if the id
                    // finds no layer or a non-image one.
                    val target = (activity.findLayerById(currentImage.layerId) as EditorMenuImageItem).copy(
                        transformInfo = tempInfo
                    )
                    val concept = toConcept(result, activity.aspectRatio)
                    val image = concept.image

                    if (image != null) {
                        val position = concept.position
                        // Built only to take imageWidth from the new image and aspectWidth from
                        // the canvas; its rotation, scale and centre are discarded by the copy
                        // below, so the replaced object keeps the old layer's placement.
                        val transformInfo = LayerTransformInfo(
                            position.rotation.toFloat(),
                            position.sclX,
                            position.sclY,
                            position.center.x,
                            position.center.y,
                            image.width,
                            activity.aspectRatio.width
                        )

                        // Only the image and aspect widths of the new object replace the current transform
                        val transform = tempInfo.copy(
                            imageWidth = transformInfo.imageWidth,
                            aspectWidth = transformInfo.aspectWidth,
                        )

                        // Without an optimized path there is no URI for the layer to point at, so
                        // nothing is applied.
                        val optimizePath = image.getOptimizePath()

                        if (optimizePath != null) {
                            // The new item keeps currentImage's id and other fields and changes
                            // only uri, title (empty when the concept has no label) and transform.
                            LayerEditorActivity.applyLayerUpdate(activity,
                                target,
                                currentImage.copy(
                                    uri = Uri.parse(optimizePath),
                                    title = concept.label.orEmpty(),
                                    transformInfo = transform,
                                ),
                                updateNative = true,
                            )
                        }
                    }
                }
            }
            MENU_LAYER_OPTIONS -> {
                val view = p1 as View
                // The id may arrive as any Number type and is converted with toInt.
                val layerId = (p2 as Number).toInt()

                // A stale id whose layer has already been removed ends the call with no action.
                val layer = activity.findLayerById(layerId) ?: return

                when (view.id) {
                    R.id.tv_delete -> activity.deleteLayer(layer, true)
                    R.id.tv_duplicate -> activity.duplicateLayer(layer)
                    R.id.tv_lock -> {
                        // Both following calls receive this copy with the flipped lock flag rather
                        // than the original layer.
                        val targetLayer = layer.updateItem(locked = !layer.isLocked)

                        activity.toggleLock(targetLayer)
                        activity.updateLayerAsync(targetLayer.layerId, reloadNative = true)
                    }

                    R.id.tv_bring_front -> {
                        activity.layerController.bringToFront(layer)
                        // Refreshes the preview so it shows the stacking order just changed in
                        // layerController; the bring-back branch does the same.
                        activity.updatePreviewLayers()
                    }
                    R.id.tv_bring_back -> {
                        activity.layerController.bringToBack(layer)
                        activity.updatePreviewLayers()
                    }
                }
            }
            MENU_LAYER_LIST -> {
                val view = p1 as View
                val targetLayer = p2 as LayerItem

                onViewAction(view, targetLayer)
            }
            MENU_OUTLINE -> {
                val oldLayer = p1 as LayerItem
                val outline = p2 as LayerOutline

                // updateLayerProperties yields an old/new pair or null, and a null result records
                // nothing; the shadow branch works the same way.
                LayerEditorActivity.updateLayerProperties(activity, layerId = oldLayer.layerId, outline = outline)?.also { (oldL, newL) ->
                    activity.recordLayerChange(oldL, newL, LayerEffectType.OUTLINE)
                }
            }
            MENU_SHADOW -> {
                val oldLayer = p1 as LayerItem
                val shadow = p2 as LayerShadow

                LayerEditorActivity.updateLayerProperties(activity, layerId = oldLayer.layerId, shadow = shadow)?.also { (oldL, newL) ->
                    activity.recordLayerChange(oldL, newL, LayerEffectType.SHADOW)
                }
            }
            MENU_TEXT_COLOR -> {
                val item = p1 as EditorMenuTextItem
                val color = p2 as String

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one not in '#RRGGBB' or '#AARRGGBB' form and not a known colour name,
                // and then no update is made.
                LayerEditorActivity.applyLayerUpdate(activity,
                    item,
                    item.copy(textItem = item.textItem.copy(textColor = Color.parseColor(color))),
                    updateNative = true,
                )
            }
            // Text options and any menuType not listed above go to onViewAction; an unlisted type
            // ends in its transform-button branch.
            MENU_TEXT_OPTIONS -> onViewAction(p1 as View, p2 as LayerItem)

            else -> onViewAction(p1 as View, p2 as LayerItem)
        }
    }

    /**
     * Second dispatch, used by the click, list, text-options and fallback types; a view id with no
     * matching branch is ignored.
     */
    private fun onViewAction(view: View, layer: LayerItem) {
        when (menuType) {
            MENU_LAYER_CLICK -> LayerEditorActivity.onLayerMenuClick(activity, view, layer)
            MENU_LAYER_LIST -> {
                when (view.id) {
                    R.id.ic_lock -> activity.toggleLock(layer)
                    R.id.ic_eye -> activity.toggleVisibility(layer)

                    else -> {
                        // Any other kind of LayerItem counts as a plain layer.
                        val type = when (layer) {
                            is EditorMenuImageItem -> "image"
                            is EditorMenuTextItem -> "text"
                            is EditorMenuBackgroundItem -> "background"
                            else -> "layer"
                        }

                        androidx.core.os.bundleOf("asset_type" to type)
                        // Any other tap on a list row only schedules an asynchronous refresh of
                        // that layer, with reloadNative set to false.
                        activity.updateLayerAsync(layer.layerId, reloadNative = false)
                    }
                }
            }
            MENU_TEXT_OPTIONS -> {
                when (view.id) {
                    R.id.option_alignment, R.id.option_edit_text -> {
                        // Alignment and edit-text open the text dialog with false and style opens
                        // it with true; the cast throws if a non-text layer reaches this menu.
                        activity.openAddTextDialog(layer as EditorMenuTextItem, false)
                    }
                    R.id.option_style -> {
                        activity.openAddTextDialog(layer as EditorMenuTextItem, true)
                    }

                    else -> LayerEditorActivity.onLayerMenuClick(activity, view, layer)
                }
            }
            else -> {
                // Fallback for unlisted menu types: the transform buttons act on the preview
                // directly by layer id.
                when (view.id) {
                    R.id.transform_90 -> {
                        activity.getPreviewView().rotate90(layer.layerId)
                    }
                    R.id.transform_flip_horizontal -> {
                        activity.getPreviewView().flipHorizontal(layer.layerId)
                    }
                    R.id.transform_flip_vertical -> {
                        activity.getPreviewView().flipVertical(layer.layerId)
                    }
                    R.id.btn_reset -> {
                        // Reset passes the transformInfo held in the layer item, so the preview
                        // returns to that stored transform.
                        activity.getPreviewView().resetTransform(
                            layer.layerId,
                            layer.transformInfo
                        )
                    }
                    R.id.switch_on_off -> {
                        activity.toggleLock(layer)
                    }
                }
            }
        }
    }

    // Selects which editor callback this handler serves
    private companion object {
        /**
         * Being private, these constants are not visible to callers, which therefore pass the raw
         * numbers 0 to 7 as menuType; any other number takes the fallback paths.
         */
        const val MENU_LAYER_CLICK = 0
        const val MENU_REPLACE_OBJECT = 1
        const val MENU_LAYER_OPTIONS = 2
        const val MENU_LAYER_LIST = 3
        const val MENU_OUTLINE = 4
        const val MENU_SHADOW = 5
        const val MENU_TEXT_COLOR = 6
        const val MENU_TEXT_OPTIONS = 7
    }
}
