package fb

import android.graphics.Rect

object b_2 {
    /** The server's box [left, top, right, bottom] as a Rect; null when there is none. */
    @JvmStatic
    fun A(box: List<Int>?): Rect? = box?.let { Rect(it[0], it[1], it[2], it[3]) }
}
