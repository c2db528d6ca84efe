package mi

import android.view.View
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransform

/** Done of the transform panel (kind 6): hands the panel's current layer to the listener. */
class ClickHandler(
    private val kind: Int,
    private val listener: (LayerItem) -> Unit,
    private val menu: EditorSubMenuTransform,
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener(menu.item)
    }
}
