package fb

import android.content.res.Resources

object DisplayUtils {
    /** dp to whole pixels at the screen's density: 4 dp at density 2.75 gives 11. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
