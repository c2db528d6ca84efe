/*
 * Forwards each album-row click to AlbumPickerController.handleAlbumClick, passing along the
 * controller it was built with.
 */
package listeners

import android.view.View
import app.epoxy.AlbumEpoxyModel
import app.epoxy.AlbumHolder
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.magiccut.screen.picker.AlbumPickerController

/** Clicks in the album list; kind 3 is a tap on an album row. */
class ControllerClickListener(
    private val controller: AlbumPickerController,
    kind: Int
) : OnModelClickListener<AlbumEpoxyModel, AlbumHolder> {
    init {
        // Any kind but 3 throws IllegalArgumentException at construction, so no listener exists
        // for an unknown kind.
        require(kind == 3) { "Unknown click kind $kind" }
    }

    override fun onClick(model: AlbumEpoxyModel, parentView: AlbumHolder, clickedView: View, position: Int) {
        AlbumPickerController.handleAlbumClick(controller, model, parentView, clickedView, position)
    }
}
