package app.binding

import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.customview.slider.MiddleSlider

/** Binding of editor_sub_menu_shadow, the shadow panel. */
class ShadowMenuBinding(
    override val root: View,
    val iconBelow: ImageView,
    val iconBelowLeft: ImageView,
    val iconBelowRight: ImageView,
    val iconRight: ImageView,
    val rvColor: EpoxyRecyclerView,
    val scrollView: NestedScrollView,
    val sliderBlur: Slider,
    val sliderDirection: MiddleSlider,
    val sliderDistance: Slider,
    val sliderIntensity: Slider,
    val toolbarActions: ToolbarActionsBinding,
) : ViewBinding
