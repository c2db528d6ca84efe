/*
 * Turns slider movement into shadow changes on an EditorSubMenuShadow. Modes 0, 1 and 2 go through
 * setShadowValue, which checks the mode again to pick size, blur or distance. Any other mode sets
 * the direction from a MiddleSlider. Each change copies the current shadow and passes it to
 * bindShadowState, and only changes made by the user are applied.
 */
package editor.menu.listeners

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.customview.slider.MiddleSlider
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow

class ShadowSliderListener(private val shadow: EditorSubMenuShadow, private val mode: Int) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Modes other than 0 to 2 cast the slider to MiddleSlider to reach the overload below, so
        // a plain Slider there throws ClassCastException.
        when (mode) {
            0 -> setShadowValue(slider as Slider, value, fromUser)
            1 -> setShadowValue(slider as Slider, value, fromUser)
            2 -> setShadowValue(slider as Slider, value, fromUser)
            else -> onValueChange(slider as MiddleSlider, value, fromUser)
        }
    }

    fun setShadowValue(slider: Slider, value: Float, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Size is truncated to an Int, so 12.7 becomes 12.
                if (fromUser) shadow.bindShadowState(
                    shadow.shadow.copy(
                        size = value.toInt()
                    )
                )
            }
            1 -> {
                if (fromUser) shadow.bindShadowState(
                    shadow.shadow.copy(
                        blur = value.toInt()
                    )
                )
            }
            else -> {
                // Distance is passed as the raw float, with no truncation, to copyWithNewDistance.
                if (fromUser) shadow.bindShadowState(
                    shadow.shadow.copyWithNewDistance(
                        value
                    )
                )
            }
        }
    }

    fun onValueChange(slider: MiddleSlider, value: Float, fromUser: Boolean) {
        if (fromUser) shadow.bindShadowState(shadow.shadow.copyWithNewDirection(value))
    }
}
