package fb

import android.content.res.Resources
import android.graphics.Rect

object DisplayUtils {
    /** dp to whole pixels at the screen's density: 4 dp at density 2.75 gives 11. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The smallest Rect holding all of rects; null for an empty list. */
    @JvmStatic
    fun unionRects(rects: List<Rect>): Rect? =
        rects.fold(null as Rect?) { union, rect -> (union ?: Rect(rect)).apply { union(rect) } }
}

/** This size in dp as whole pixels (for LayoutParams), despite the name. */
fun Float.toDp(): Int = DisplayUtils.dpToPx(this)
