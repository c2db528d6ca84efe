package actions

import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow
import android.view.View

/** Done of the outline (kind 4) and shadow (kind 5) panels of view: hands the panel's layer to the listener. */
class DoneClickAction(
    private val kind: Int,
    private val listener: (LayerItem) -> Unit,
    private val view: View,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        listener(if (kind == 4) (view as EditorSubMenuOutline).inputItem else (view as EditorSubMenuShadow).inputItem)
    }
}
