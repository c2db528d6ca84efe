package editor.menu.listeners

import android.view.View
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransform

/**
 * A transform button (kind 0 flip horizontal, 1 flip vertical, 2 rotate 90, 3 reset): reports the
 * clicked view and the selected layer; the callback tells the buttons apart by the view's id.
 */
class TransformClickListener(private val menu: EditorSubMenuTransform, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        menu.callback?.invoke(view, menu.selectedItem)
    }
}
