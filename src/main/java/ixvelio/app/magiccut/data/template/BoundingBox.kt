package ixvelio.app.magiccut.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A concept's "boundingBox"; the app reads none of its values. */
@Keep
@Parcelize
class BoundingBox : Parcelable
