/*
 * Holds a background layer for the editor menu: an optional color string or image Uri plus the
 * shared layer fields, and flattens itself into a Parcel by hand. writeToParcel writes the fields
 * in a fixed order and CREATOR reads them back in that same order. The transform, shadow and
 * outline objects are written and read by their own parcel code, so any change to one side must be
 * matched on the other.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem, Parcelable {

    /**
     * Booleans are written as 1 or 0, and both nested objects must keep this position in the
     * stream, because the reader has no field markers to realign on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeInt(layerId)
        transformInfo.writeToParcel(out, flags)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (isShow) 1 else 0)
        shadow.writeToParcel(out, flags)
        outline.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorMenuBackgroundItem> =
            object : Parcelable.Creator<EditorMenuBackgroundItem> {
                override fun createFromParcel(parcel: Parcel): EditorMenuBackgroundItem {
                    // Arguments are positional in constructor order, which matches the write
                    // order. A null title becomes an empty string, and any boolean int other than
                    // 1 reads back as false.
                    return EditorMenuBackgroundItem(
                        parcel.readString(),
                        parcel.readParcelable(Uri::class.java.classLoader),
                        parcel.readString().orEmpty(),
                        parcel.readInt(),
                        LayerTransformInfo.CREATOR.createFromParcel(parcel),
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        LayerShadow.CREATOR.createFromParcel(parcel),
                        LayerOutline.CREATOR.createFromParcel(parcel)
                    )
                }

                // Supplies typed arrays for the Parcelable framework; every slot starts null.
                override fun newArray(size: Int): Array<EditorMenuBackgroundItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
