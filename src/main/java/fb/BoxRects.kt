package fb

import android.graphics.Rect

object BoxRects {
    /** The server's box [left, top, right, bottom] as a Rect; null when there is none. */
    @JvmStatic
    fun toRect(box: List<Int>?): Rect? = box?.let { Rect(it[0], it[1], it[2], it[3]) }
}
