package picker.coroutines

import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Fills the album list, then shows every image of the gallery, newest first. */
class StartPickerCoroutine(private val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val albumController = activity.albumPickerController
        albumController.album = activity.viewModel.loadAlbums()
        albumController.requestModelBuild()
        activity.viewModel.images(null).collectLatest { activity.imagePickerController.submitData(it) }
    }
}
