package picker.coroutines

import android.view.View
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity

/** Clicks on the picker screen: kind 0 the album title opens or closes the album list, 1 the list's backdrop closes it, 2 back. */
class PickerViewClickListener(
    private val activity: ImagePickerActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.toggleAlbumList(activity.binding?.layoutAlbum?.visibility != View.VISIBLE)
            1 -> activity.toggleAlbumList(false)
            else -> activity.onBackPressed()
        }
    }
}
