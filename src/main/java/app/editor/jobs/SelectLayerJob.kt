package app.editor.jobs

import app.editor.layer3.updateLayerItem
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
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When delayed is set, selection waits 100 ms.
        if (delayed) {
            delay(100)
        }

        // Get Layer Transform Info to update the layer item
        val info = activity.previewView.getTransformInfo(layerIndex)
        // layerIndex is used as a layer id for both lookups. If either finds nothing, the
        // selection and menus stay unchanged.
        if (info != null) {
            // The item is refreshed with the preview's current transform before it reaches a menu.
            val currentItem = activity.findLayerById(layerIndex)?.let { item ->
                // Update the item
                updateLayerItem(
                    item = item,
                    layerTransformInfo = info
                )
            }

            if (currentItem != null) {
                // Unselect current layer
                activity.previewView.clearSelection()

                activity.previewView.selectLayer(currentItem.layerId)

                // Only one menu is shown, chosen by item type. Any other item type is selected
                // without a menu change.
                if (currentItem is EditorMenuBackgroundItem) {
                    // Show background menu
                    activity.updateMenuVisibility(bg = true)

                    // Set background item to menu
                    activity.binding.backgroundMenuView.setItem(currentItem)

                    // Scroll to top
                    activity.binding.backgroundMenuView.scrollView?.scrollTo(0, 0)
                } else if (currentItem is EditorMenuImageItem) {
                    // Show image menu
                    activity.updateMenuVisibility(image = true)

                    // Set image item to menu
                    activity.binding.imageMenuView.setItem(currentItem)

                    // Scroll to top
                    activity.binding.imageMenuView.scrollView?.scrollTo(0, 0)
                } else if (currentItem is EditorMenuTextItem) {
                    // Show text menu
                    activity.updateMenuVisibility(text = true)

                    // Set text item to menu
                    activity.binding.textMenuView.setItem(currentItem)

                    // Scroll to top
                    activity.binding.textMenuView.scrollView?.scrollTo(0, 0)
                }
            }
        }
    }
}
