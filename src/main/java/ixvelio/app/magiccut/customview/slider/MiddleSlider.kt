package ixvelio.app.magiccut.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/** The shadow's direction slider, whose range runs both ways from the middle. */
class MiddleSlider(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {
    /** Told of every value change, with this slider. */
    val onChangeListeners = mutableListOf<Slider.OnChangeListener>()

    init {
        addOnChangeListener { slider, value, fromUser -> onChangeListeners.forEach { it.onValueChange(slider, value, fromUser) } }
    }
}
