package paging

import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import picker.coroutines.StoragePermission

/** Kind 23: makes the picker's storage permission, when onCreate first needs it. */
class ActivityRunnable(private val activity: ImagePickerActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        23 -> StoragePermission(activity)
        else -> Unit
    }
}
