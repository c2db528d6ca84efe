/*
 * Hosts the outline editing panel for one layer. It inflates its layout, wires a color list and
 * two sliders, and keeps the outline being edited in `outline` and its layer in `inputItem`.
 * setItem starts an edit: it shows the layer's own outline, or it builds a default one when that
 * is empty. bindOutline only pushes an outline into the widgets, while updateOutline stores it and
 * reports real changes through `callback`. Each listener object built in the constructor receives
 * this view and a number.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import actions.DoneClickAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.OutlineMenuBinding
import app.binding.ToolbarActionsBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.AppHelpers
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import extensions.copy
import app.editor.layer3.LayerItem
import editor.menu.listeners.OutlineMenuLambda
import editor.menu.listeners.OutlineShadowActions
import editor.menu.listeners.OutlineSliderListener
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import fb.DisplayUtils

class EditorSubMenuOutline : ConstraintLayout {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: OutlineMenuBinding

    private val colorEpoxyControllerLazy = lazy { ColorEpoxyController() }
    val colorEpoxyController: ColorEpoxyController by colorEpoxyControllerLazy

    var defaultOutline: LayerOutline = LayerOutline.Default

    var outline: LayerOutline = LayerOutline.None

    /**
     * Set only by setItem. Calling updateOutline before setItem reads this field and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputItem: LayerItem

    /**
     * When null, updateOutline still stores the new outline but reports it to no one.
     */
    var callback: ((item: LayerItem, newOutline: LayerOutline) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_outline, this)
        // Resolve every required child view; the first one missing is reported below.
        var missingId = R.id.rv_color
        // The cast runs before the null check, so a view that exists but has another type fails
        // with ClassCastException, not with the message built at the end.
        val rvColor = ViewBindings.findChildViewById<View>(this, R.id.rv_color) as EpoxyRecyclerView?
        if (rvColor != null) {
            missingId = R.id.scroller
            val scroller = ViewBindings.findChildViewById<View>(this, R.id.scroller) as NestedScrollView?
            if (scroller != null) {
                missingId = R.id.slider_blur
                val sliderBlur = ViewBindings.findChildViewById<View>(this, R.id.slider_blur) as Slider?
                if (sliderBlur != null) {
                    missingId = R.id.slider_size
                    val sliderSize = ViewBindings.findChildViewById<View>(this, R.id.slider_size) as Slider?
                    if (sliderSize != null) {
                        missingId = R.id.view_top
                        val viewTop: View? = ViewBindings.findChildViewById<View>(this, R.id.view_top)
                        if (viewTop != null) {
                            val toolbarActions = ToolbarActionsBinding.bind(viewTop)
                            // This is the only path that assigns binding; every failed lookup
                            // leaves the nested blocks and reaches the throw, so no instance
                            // exists with binding unset.
                            binding = OutlineMenuBinding(this, rvColor, scroller, sliderBlur, sliderSize, toolbarActions)
                            toolbarActions.title.text = context.getString(R.string.edit_layer_add_outline_title)
                            rvColor.apply {
                                setItemSpacingDp(8)
                                setController(colorEpoxyController)
                            }
                            colorEpoxyController.setCallbacks(
                                OutlineShadowActions(this, 0)
                            )
                            AppHelpers.setOnClick(toolbarActions.indicator, OutlineMenuLambda(this, 2))
                            sliderSize.addOnChangeListener(OutlineSliderListener(this, 0))
                            sliderBlur.addOnChangeListener(OutlineSliderListener(this, 1))
                            AppHelpers.setOnClick(toolbarActions.subtitle, OutlineMenuLambda(this, 0))
                            return
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, e.g. R.id.slider_blur when
        // rv_color and scroller were found but slider_blur was not.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A report needs both a real change under != and at least one non-empty side, so going from
     * one empty outline to another stays silent. Going from empty to non-empty, or back, is
     * reported. No widget is touched here.
     */
    fun updateOutline(newOutline: LayerOutline) {
        val outlineNotChanged = DisplayUtils.isEmpty(outline) && DisplayUtils.isEmpty(newOutline)
        val dataChanged = outline != newOutline
        outline = newOutline
        if (dataChanged && !outlineNotChanged) {
            callback?.invoke(inputItem, newOutline)
        }
    }

    /**
     * The switch and the enabled state of both sliders follow whether the outline is non-empty.
     * Slider values and the selected color are written only for a non-empty outline, so after an
     * empty one they keep what they showed before. The cast fails at runtime if subtitle is not a
     * SwitchMaterial.
     */
    fun bindOutline(_outline: LayerOutline) {
        (binding.toolbarActions.subtitle as SwitchMaterial).isChecked = !DisplayUtils.isEmpty(_outline)
        val controlEnabled = !DisplayUtils.isEmpty(_outline)
        binding.sliderBlur.isEnabled = controlEnabled
        binding.sliderSize.isEnabled = controlEnabled
        if (controlEnabled) {
            binding.sliderBlur.value = _outline.blur.toFloat()
            binding.sliderSize.value = _outline.size.toFloat()
        }
        if (!DisplayUtils.isEmpty(_outline)) {
            colorEpoxyController.selectedItem = DisplayUtils.toColorItem(_outline.color)
        }
    }

    fun setDoneClickListener(listener: (LayerItem) -> Unit) {
        AppHelpers.setOnClick(binding.toolbarActions.btnDone, DoneClickAction(4, listener, this))
    }

    /**
     * A layer with a non-empty outline is shown as it is, and `outline` is assigned directly, so
     * callback does not fire. Otherwise a default is attached to a copy of the layer, and that
     * copy becomes inputItem. updateOutline then reports it, unless the stored outline already
     * equals it or both are empty.
     */
    fun setItem(menuItem: LayerItem) {
        if (!DisplayUtils.isEmpty(menuItem.outline)) {
            inputItem = menuItem
            outline = menuItem.outline
            bindOutline(outline)
            return
        }
        val newOutline = if (menuItem is EditorMenuTextItem) {
            // The truncation happens before the integer division: a textSize of 50.5 becomes 50,
            // and then 16.
            val bestSize = menuItem.textItem.textSize.toInt() / 3
            LayerOutline.Default.copy(size = bestSize)
        } else {
            LayerOutline.Default
        }
        val newItem = menuItem.copy(outline = newOutline)
        inputItem = newItem
        bindOutline(newOutline)
        updateOutline(newOutline)
    }
}
