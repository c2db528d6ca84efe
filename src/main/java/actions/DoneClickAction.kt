package actions

import android.view.View

/** Done of the outline (kind 4) and shadow (kind 5) panels of view: runs the listener. */
class DoneClickAction(
    private val kind: Int,
    private val listener: () -> Unit,
    private val view: View,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        listener()
    }
}
