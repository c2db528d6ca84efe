package fb

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

object DisplayUtils {
    /** dp to whole pixels at the screen's density: 4 dp at density 2.75 gives 11. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The smallest Rect holding all of rects; null for an empty list. */
    @JvmStatic
    fun unionRects(rects: List<Rect>): Rect? =
        rects.fold(null as Rect?) { union, rect -> (union ?: Rect(rect)).apply { union(rect) } }

    /** True for the "none" outline, which the outline panel's switch turns off to. */
    @JvmStatic
    fun isEmpty(outline: LayerOutline): Boolean = outline.id == LayerOutline.None.id

    /** True for the "none" shadow, which the shadow panel's switch turns off to. */
    @JvmStatic
    fun isEmpty(shadow: LayerShadow): Boolean = shadow.id == LayerShadow.None.id

    /** A colour int as its palette key, "#RRGGBB" (alpha dropped): Color.RED gives "#FF0000". */
    @JvmStatic
    fun toColorItem(color: Int): String = String.format("#%06X", color and 0xFFFFFF)

    /** Runs block each time the fragment's view comes to STARTED, cancelled when it stops. */
    @JvmStatic
    fun repeatOnViewStarted(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }
}

/** This size in dp as whole pixels (for LayoutParams). */
fun Float.dpToPx(): Int = DisplayUtils.dpToPx(this)

/** Lets the activity draw behind the status and navigation bars. */
fun Activity.setEdgeToEdge() = WindowCompat.setDecorFitsSystemWindows(window, false)
