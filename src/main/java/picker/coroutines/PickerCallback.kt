package picker.coroutines

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity

/**
 * Kind 0: the storage permission's answer; once granted, the gallery loads. Kind 1: the grid's
 * load states; when a new list has finished loading, the grid shows it from its first row.
 */
class PickerCallback(
    private val activity: ImagePickerActivity,
    private val kind: Int
) : (Any?) -> Unit {
    private var refreshing = false

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.reloadGallery()
            else -> {
                val refresh = (value as CombinedLoadStates).refresh
                if (refreshing && refresh is LoadState.NotLoading) activity.binding?.rvGallery?.scrollToPosition(0)
                refreshing = refresh is LoadState.Loading
            }
        }
    }
}
