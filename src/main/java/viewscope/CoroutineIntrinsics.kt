package viewscope

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object CoroutineIntrinsics {
    /** The scope of the view's lifecycle owner (its activity when none is set on the tree). */
    @JvmStatic
    fun scopeOf(view: View): CoroutineScope =
        (view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner).lifecycleScope
}
