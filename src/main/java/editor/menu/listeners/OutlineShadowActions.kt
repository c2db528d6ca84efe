/*
 * Routes color-picker actions to one of two sub-menus: mode 0 expects the view to be an
 * EditorSubMenuOutline, and any other mode expects an EditorSubMenuShadow. The bare `view as`
 * casts throw if the view is the wrong type, and otherwise smart-cast it for the rest of the
 * branch. openColorPicker shows a picker only while DisplayUtils.isEmpty reports false, and hands
 * it a mode-1 menu lambda that later receives the chosen hex. onColorPicked applies a color string
 * directly.
 */
package editor.menu.listeners

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import picker.AppContextProvider
import ixvelio.app.magiccut.customview.LayerActionListener
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow
import fb.DisplayUtils

class OutlineShadowActions(private val view: ConstraintLayout, private val mode:Int) : LayerActionListener {
  override fun openColorPicker() {
    when(mode) {
      0 -> {
        view as EditorSubMenuOutline
        if (!DisplayUtils.isEmpty(view.outline)) {
          // The picker needs a FragmentManager, so nothing is shown when the view's context is not
          // an AppCompatActivity.
          val activity = view.context as? AppCompatActivity
          activity?.let { AppContextProvider.showPicker(activity.supportFragmentManager, it, OutlineMenuLambda(view as EditorSubMenuOutline, 1)) }
        }
      }
      else -> {
        view as EditorSubMenuShadow
        if (!DisplayUtils.isEmpty(view.shadow)) {
          val activity = view.context as? AppCompatActivity
          activity?.let { AppContextProvider.showPicker(activity.supportFragmentManager, it, ShadowMenuLambda(view as EditorSubMenuShadow, 1)) }
        }
      }
    }
  }

  override fun onColorPicked(color: String) {
    when(mode) {
      0 -> {
        view as EditorSubMenuOutline
        // A color is applied only when DisplayUtils.isEmpty returns false. Color.parseColor throws
        // on an unparsable string.
        if (!DisplayUtils.isEmpty(view.outline)) {
          // No '#' is added here, unlike in the menu lambdas, so color must already be in a form
          // Color.parseColor accepts, such as "#00FF00".
          view.updateOutline(view.outline.copy(color = Color.parseColor(color)))
        }
      }
      else -> {
        view as EditorSubMenuShadow
        if (!DisplayUtils.isEmpty(view.shadow)) {
          view.bindShadowState(view.shadow.copy(color = Color.parseColor(color)))
        }
      }
    }
  }
}
