package gallery

import android.net.Uri

/** One image of the device's gallery: its folder, its content URI and when it was added (seconds). */
data class ImageItem(val folderName: String, val uri: Uri, val dateAdded: Long)
