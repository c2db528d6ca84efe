package app.binding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider

/** Binding of editor_sub_menu_outline, the outline panel. */
class OutlineMenuBinding(
    override val root: View,
    val rvColor: EpoxyRecyclerView,
    val scrollView: NestedScrollView,
    val sliderBlur: Slider,
    val sliderSize: Slider,
    val toolbarActions: ToolbarActionsBinding,
) : ViewBinding
