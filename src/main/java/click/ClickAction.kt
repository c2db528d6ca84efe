package click

import android.view.View

/** A click on a row (kind 4) hands the row's item to the callback. */
class ClickAction<T>(private val kind: Int, private val callback: (T) -> Unit, private val item: T) : View.OnClickListener {
    override fun onClick(view: View) = callback(item)
}
