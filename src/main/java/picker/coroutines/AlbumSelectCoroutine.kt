package picker.coroutines

import gallery.Album
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows the images of the album the user chose in place of those shown before. */
class AlbumSelectCoroutine(
    private val activity: ImagePickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.images(album.bucketId).collectLatest { activity.imagePickerController.submitData(it) }
    }
}
