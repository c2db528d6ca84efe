package ixvelio.app.magiccut.util

import android.view.View
import kotlin.reflect.KProperty

/** The view with [id] inside a holder's item view, looked up once. */
class ViewProperty(private val id: Int) {
    private var value: View? = null

    operator fun getValue(holder: BaseEpoxyHolder, property: KProperty<*>): View =
        value ?: (holder.view.findViewById<View>(id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")).also { value = it }
}
