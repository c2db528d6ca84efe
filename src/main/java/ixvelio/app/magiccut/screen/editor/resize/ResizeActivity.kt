package ixvelio.app.magiccut.screen.editor.resize

import android.net.Uri
import android.os.Parcelable
import app.subscription.BaseActivity
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import kotlinx.parcelize.Parcelize

/**
 * The canvas resize screen (issue 13; not built yet): it gets ResizeData under "data" and answers
 * a ResizeResult under "data". Only the two parcels are here, as the layer editor sends and reads them.
 */
class ResizeActivity : BaseActivity() {

    /** A target ratio of the canvas, width to height. */
    @Parcelize
    data class RatioItem(val width: Int, val height: Int) : Parcelable {
        fun getRatio() = width / height.toFloat()
    }

    /** The chosen canvas: its size, the ratio chosen, and "FILL" or "FIT". */
    @Parcelize
    data class ResizeResult(val aspectRatio: AspectRatio, val ratioItem: RatioItem, val resizeType: String) : Parcelable

    /** What the editor hands over: its canvas size, background, and the canvas as an image. */
    @Parcelize
    data class ResizeData(val aspectRatio: AspectRatio, val backgroundItem: EditorMenuBackgroundItem, val imageUri: Uri) : Parcelable
}
