/*
 * Routes clicks on the picker grid's Epoxy models to the controller's handler for a photo, the
 * empty tile or the camera tile. The kind chosen when the listener is made decides which handler
 * is used.
 */
package picker.coroutines

import android.view.View
import app.epoxy.CameraEpoxyModel
import app.epoxy.CameraHolder
import app.epoxy.EmptyImageEpoxyModel
import app.epoxy.EmptyImageHolder
import app.epoxy.ImageEpoxyModel
import app.epoxy.ImageHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.magiccut.screen.picker.ImagePickerController

/** Clicks in the image grid: kind 0 a photo, 1 the empty tile, 2 the camera tile. */
class PickerModelClickListener(
    private val controller: ImagePickerController,
    private val kind: Int
) : OnModelClickListener<EpoxyModel<*>, Any> {
    override fun onClick(model: EpoxyModel<*>, parentView: Any, clickedView: View, position: Int) {
        // Any kind other than 0 and 1 is treated as the camera tile.
        when (kind) {
            // Each branch casts the model and the holder to the types of its own tile. A listener
            // of one kind set on another tile's model throws ClassCastException.
            0 -> ImagePickerController.onImageClick(controller, model as ImageEpoxyModel, parentView as ImageHolder, clickedView, position)
            1 -> ImagePickerController.onEmptyImageClick(controller, model as EmptyImageEpoxyModel, parentView as EmptyImageHolder, clickedView, position)
            else -> ImagePickerController.onCameraClick(controller, model as CameraEpoxyModel, parentView as CameraHolder, clickedView, position)
        }
    }
}
