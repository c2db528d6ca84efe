package app.coroutines

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object CoroutineIntrinsics {
    /**
     * The scope of the lifecycle that owns the view's tree, or, before the view is attached, of
     * its context (the activity); its jobs are cancelled when that lifecycle is destroyed.
     */
    @JvmStatic
    fun viewScope(view: View): CoroutineScope =
        (view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner).lifecycleScope
}
