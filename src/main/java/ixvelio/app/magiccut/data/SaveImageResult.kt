package ixvelio.app.magiccut.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a saved image went: the gallery URI, and the URI to share it by. */
@Parcelize
data class SaveImageResult(val savedUri: Uri?, val shareUri: Uri?) : Parcelable
