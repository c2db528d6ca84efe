package editor.menu.listeners

import android.view.View
import app.extensions.updateItem
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransform

/**
 * A transform button (kind 0 flip horizontal, 1 flip vertical, 2 rotate 90, 3 reset, 4 the switch):
 * reports the clicked view and the selected layer; the callback tells the buttons apart by the
 * view's id. The switch is on while the layer may be moved, so turning it off locks the layer.
 */
class TransformClickListener(private val menu: EditorSubMenuTransform, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 4) menu.selectedItem = menu.selectedItem.updateItem(locked = !(view as SwitchMaterial).isChecked)
        menu.callback?.invoke(view, menu.selectedItem)
    }
}
