package fb

import android.graphics.Rect

object DisplayUtils {
    /** The smallest Rect holding all of rects; null for an empty list. */
    @JvmStatic
    fun unionRects(rects: List<Rect>): Rect? =
        rects.fold(null as Rect?) { union, rect -> (union ?: Rect(rect)).apply { union(rect) } }
}
