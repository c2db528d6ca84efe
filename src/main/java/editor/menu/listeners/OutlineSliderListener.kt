/*
 * Feeds Material slider changes into the outline sub-menu: mode 0 sets the outline size and any
 * other mode sets its blur. Each change copies the current outline with that one field replaced.
 */
package editor.menu.listeners

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline

class OutlineSliderListener(private val outline: EditorSubMenuOutline, private val mode: Int) :
  Slider.OnChangeListener {
  override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
    when(mode) {
      0 -> setOutlineSize(slider, value, fromUser)
      else -> setOutlineBlur(slider, value, fromUser)
    }
  }

  fun setOutlineSize(slider: Slider, value: Float, fromUser: Boolean) {
    // Changes with fromUser false, such as values set from code, are ignored; toInt truncates, so
    // 4.9 becomes 4.
    if (fromUser) outline.updateOutline(outline.outline.copy(size = value.toInt()))
  }

  fun setOutlineBlur(slider: Slider, value: Float, fromUser: Boolean) {
    if (fromUser) outline.updateOutline(outline.outline.copy(blur = value.toInt()))
  }
}
