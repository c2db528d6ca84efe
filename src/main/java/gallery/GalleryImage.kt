package gallery

import android.net.Uri

/** One gallery photo of the paged list: its MediaStore id and content uri. */
data class GalleryImage(@JvmField val id: Long?, @JvmField val uri: Uri)
