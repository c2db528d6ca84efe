package picker.coroutines

import app.binding.ActivityImagePickerBinding
import gallery.Album
import ixvelio.app.magiccut.screen.picker.ImagePickerController

/** What the album list needs of the picker screen when an album is tapped. */
interface OnAlbumSelectedListener {
    val imagePickerController: ImagePickerController?
    val binding: ActivityImagePickerBinding?
    fun toggleAlbumList(visible: Boolean)
    fun loadAlbumImages(album: Album)
}
