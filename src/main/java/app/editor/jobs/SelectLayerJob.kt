package app.editor.jobs

import app.extensions.updateItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

data class SelectLayerJob(
    val delayed: Boolean,
    val activity: LayerEditorActivity,
    val layerIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When delayed is set, selection waits 100 ms.
        if (delayed) {
            delay(100)
        }

        // Get Layer Transform Info to update the layer item
        val info = activity.getPreviewView().getTransformInfo(layerIndex)
        // layerIndex is used as a layer id for both lookups. If either finds nothing, the
        // selection and menus stay unchanged.
        if (info != null) {
            // The item is refreshed with the preview's current transform before it reaches a menu.
            val currentItem = activity.findLayerById(layerIndex)?.let { item ->
                // Update the item
                item.updateItem(
                    transformInfo = info
                )
            }

            if (currentItem != null) {
                // Unselect current layer
                activity.getPreviewView().clearSelection()

                activity.getPreviewView().selectLayer(currentItem.layerId)

                // Only one menu is shown, chosen by item type. Any other item type is selected
                // without a menu change.
                if (currentItem is EditorMenuBackgroundItem) {
                    // Show background menu
                    LayerEditorActivity.updateMenuVisibility(activity, background = true)

                    // Set background item to menu
                    activity.binding.menuBackground.setItem(currentItem)

                    // Scroll to top
                    activity.binding.menuBackground.scrollView?.scrollTo(0, 0)
                } else if (currentItem is EditorMenuImageItem) {
                    // Show image menu
                    LayerEditorActivity.updateMenuVisibility(activity, image = true)

                    // Set image item to menu
                    activity.binding.menuImage.setItem(currentItem)

                    // Scroll to top
                    activity.binding.menuImage.scrollView?.scrollTo(0, 0)
                } else if (currentItem is EditorMenuTextItem) {
                    // Show text menu
                    LayerEditorActivity.updateMenuVisibility(activity, text = true)

                    // Set text item to menu
                    activity.binding.menuText.setItem(currentItem)

                    // Scroll to top
                    activity.binding.menuText.scrollView?.scrollTo(0, 0)
                }
            }
        }
    }
}
