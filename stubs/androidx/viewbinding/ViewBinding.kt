// Stands for androidx.viewbinding.ViewBinding (androidx viewbinding, not served by Maven Central).
package androidx.viewbinding

import android.view.View

/** A binding of a layout's views; root is the layout's top view. */
interface ViewBinding {
    val root: View
}
