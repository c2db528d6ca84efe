package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.AlphaSlideBar
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

/** Binding of dialog_fragment_color_picker, the colour picker dialog. */
class DialogFragmentColorPickerBinding(
    override val root: ConstraintLayout,
    @JvmField val alphaSlideBar: AlphaSlideBar,
    @JvmField val brightnessSlideBar: BrightnessSlideBar,
    @JvmField val cancel: TextView,
    @JvmField val colorPickerView: ColorPickerView,
    @JvmField val select: TextView,
    @JvmField val selectedColor: ShapeableImageView,
    @JvmField val selectedColorHex: TextView,
) : ViewBinding
