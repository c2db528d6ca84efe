/*
 * Applies outline sub-menu events to an EditorSubMenuOutline, with the mode fixed at construction.
 * Mode 1 takes a picked hex color, while other modes take a View and run onClick. Mode 0 turns the
 * outline on or off from the toolbar switch, and any other mode reapplies inputItem's outline.
 */
package editor.menu.listeners

import android.graphics.Color
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.Lambda
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline

class OutlineMenuLambda(private val outline: EditorSubMenuOutline, private val mode: Int) :
  Lambda<Unit>(1),
  (Any) -> Unit {
  override fun invoke(item: Any) {
    when (mode) {
      // Mode 1 receives a picked color as hex without the leading '#'
      1 -> {
        // For example "FF0000" becomes "#FF0000"; the prefixed string is also stored as
        // selectedItem so onClick can parse it again.
        val color = "#${item as String}"
        outline.colorEpoxyController.selectedItem = color
        outline.updateOutline(outline.outline.copy(color = Color.parseColor(color)))
      }
      else -> onClick(item as View)
    }
  }

  fun onClick(view: View) {
    when(mode) {
      0 -> {
        val hasOutline = (outline.binding.toolbarActions.subtitle as SwitchMaterial).isChecked
        if (hasOutline) {
          val selectedItem = outline.colorEpoxyController.selectedItem
          // Without a picked color the saved default color is kept.
          val color = if (selectedItem != null) Color.parseColor(selectedItem) else outline.defaultOutline.color
          outline.defaultOutline = outline.defaultOutline.copy(color = color)
          outline.bindOutline(outline.defaultOutline)
          outline.updateOutline(outline.defaultOutline)
        } else {
          // Saving the live outline before clearing it lets the next switch-on bring back its
          // other settings.
          outline.defaultOutline = outline.outline
          outline.bindOutline(LayerOutline.None)
          outline.updateOutline(LayerOutline.None)
        }
      }
      else -> {
        outline.inputItem.let {
          outline.bindOutline(it.outline)
          outline.updateOutline(it.outline)
        }
      }
    }
  }
}
