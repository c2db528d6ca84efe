/*
 * Applies shadow sub-menu events to an EditorSubMenuShadow. Mode 1 takes a picked hex color, while
 * other modes take a View. Mode 0 turns the shadow on or off from the toolbar switch and keeps the
 * last shadow in defaultShadow. Modes 2 to 5 apply the fixed presets Below, Right, BelowRight and
 * BelowLeft, and any other mode reapplies inputItem's shadow.
 */
package editor.menu.listeners

import android.graphics.Color
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.Lambda
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

class ShadowMenuLambda(private val shadow: EditorSubMenuShadow, private val mode: Int) :
  Lambda<Unit>(1),
  (Any) -> Unit {
  override fun invoke(item: Any) {
    when(mode) {
      // Mode 1 receives a picked color as hex without the leading '#'
      1 -> {
        val color = "#${item as String}"
        shadow.colorEpoxyController.selectedItem = color
        // A picked color goes through bindShadowState, while the switch and preset paths below use
        // updateShadow.
        shadow.bindShadowState(shadow.shadow.copy(color = Color.parseColor(color)))
      }
      else -> onClick(item as View)
    }
  }

  fun onClick(view: View) {
    when(mode) {
      0 -> {
        val hasShadow = (shadow.binding.toolbarActions.subtitle as SwitchMaterial).isChecked
        if (hasShadow) {
          val selectedItem = shadow.colorEpoxyController.selectedItem
          // With no picked color, the saved default color is kept.
          val color = if (selectedItem != null) Color.parseColor(selectedItem) else shadow.defaultShadow.color
          shadow.defaultShadow = shadow.defaultShadow.copy(color = color)
          shadow.defaultShadow.let { shadow.updateShadow(it) }
        } else {
          // Storing the live shadow before switching to None lets a later switch-on restore its
          // other settings.
          shadow.defaultShadow = shadow.shadow
          shadow.updateShadow(LayerShadow.None)
        }

      }
      2 -> {
        shadow.updateShadow(LayerShadow.Below)
      }
      3 -> {
        shadow.updateShadow(LayerShadow.Right)
      }
      4 -> {
        shadow.updateShadow(LayerShadow.BelowRight)
      }
      5 -> {
        shadow.updateShadow(LayerShadow.BelowLeft)
      }
      else -> {
        shadow.inputItem.let {
          shadow.updateShadow(it.shadow)
        }
      }
    }
  }
}
