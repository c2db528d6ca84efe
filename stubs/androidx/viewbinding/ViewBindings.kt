// Stands for androidx.viewbinding.ViewBindings (androidx viewbinding, not served by Maven Central).
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

object ViewBindings {
    /** The first view with this id under one of rootView's children (rootView itself is skipped). */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
