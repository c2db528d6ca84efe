/*
 * Hosts the shadow editing panel for one layer. It inflates its layout, binds four preset icons, a
 * color list and four sliders, and keeps the shadow being edited in `shadow` and its layer in
 * `inputItem`. setItem starts an edit by showing the layer's own shadow. When that shadow is
 * empty, it instead attaches the BelowRight preset to a copy of the layer. bindShadow only pushes
 * a shadow into the widgets, and bindShadowState stores it and reports real changes through
 * `callback`. updateShadow runs these two in that order. Each listener object built in the
 * constructor receives this view and a number that is distinct within its listener class.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import actions.DoneClickAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.ShadowMenuBinding
import app.binding.ToolbarActionsBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.AppHelpers
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import extensions.copy
import app.editor.layer3.LayerItem
import editor.menu.listeners.OutlineShadowActions
import editor.menu.listeners.ShadowMenuLambda
import editor.menu.listeners.ShadowSliderListener
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController
import ixvelio.app.magiccut.customview.slider.MiddleSlider
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import fb.DisplayUtils

class EditorSubMenuShadow : ConstraintLayout {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: ShadowMenuBinding

    /**
     * The controller is created on first read, which happens in the constructor when it is
     * attached to rv_color. It therefore exists before any bind call.
     */
    private val colorEpoxyControllerLazy = lazy { ColorEpoxyController() }
    val colorEpoxyController: ColorEpoxyController by colorEpoxyControllerLazy

    var defaultShadow: LayerShadow = LayerShadow.BelowRight

    var shadow: LayerShadow = LayerShadow.None

    /**
     * Set only by setItem. bindShadowState reads this field, so calling updateShadow before
     * setItem throws UninitializedPropertyAccessException.
     */
    lateinit var inputItem: LayerItem

    /**
     * When null, bindShadowState still stores the new shadow but reports it to no one.
     */
    var callback: ((item: LayerItem, newShadow: LayerShadow) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_shadow, this)
        // Resolve every required child view; the first one missing is reported below.
        var missingId = R.id.ic_shadow_below
        // The cast runs before the null check, so a view of the wrong type fails with
        // ClassCastException, not with the message built at the end.
        val iconBelow = ViewBindings.findChildViewById<View>(this, R.id.ic_shadow_below) as ImageView?
        if (iconBelow != null) {
            missingId = R.id.ic_shadow_below_left
            val iconBelowLeft = ViewBindings.findChildViewById<View>(this, R.id.ic_shadow_below_left) as ImageView?
            if (iconBelowLeft != null) {
                missingId = R.id.ic_shadow_below_right
                val iconBelowRight = ViewBindings.findChildViewById<View>(this, R.id.ic_shadow_below_right) as ImageView?
                if (iconBelowRight != null) {
                    missingId = R.id.ic_shadow_right
                    val iconRight = ViewBindings.findChildViewById<View>(this, R.id.ic_shadow_right) as ImageView?
                    if (iconRight != null) {
                        missingId = R.id.rv_color
                        val rvColor = ViewBindings.findChildViewById<View>(this, R.id.rv_color) as EpoxyRecyclerView?
                        if (rvColor != null) {
                            missingId = R.id.scroller
                            val scroller = ViewBindings.findChildViewById<View>(this, R.id.scroller) as NestedScrollView?
                            if (scroller != null) {
                                missingId = R.id.slider_blur
                                val sliderBlur = ViewBindings.findChildViewById<View>(this, R.id.slider_blur) as Slider?
                                if (sliderBlur != null) {
                                    missingId = R.id.slider_direction
                                    val sliderDirection = ViewBindings.findChildViewById<View>(this, R.id.slider_direction) as MiddleSlider?
                                    if (sliderDirection != null) {
                                        missingId = R.id.slider_distance
                                        val sliderDistance = ViewBindings.findChildViewById<View>(this, R.id.slider_distance) as Slider?
                                        if (sliderDistance != null) {
                                            missingId = R.id.slider_intensity
                                            val sliderIntensity = ViewBindings.findChildViewById<View>(this, R.id.slider_intensity) as Slider?
                                            if (sliderIntensity != null) {
                                                missingId = R.id.view_top
                                                val viewTop: View? = ViewBindings.findChildViewById<View>(this, R.id.view_top)
                                                if (viewTop != null) {
                                                    val toolbarActions = ToolbarActionsBinding.bind(viewTop)
                                                    // This is the only path that assigns binding; any
                                                    // failed lookup falls through to the throw, so no
                                                    // instance exists with binding unset.
                                                    binding = ShadowMenuBinding(
                                                        this, iconBelow, iconBelowLeft, iconBelowRight, iconRight,
                                                        rvColor, scroller, sliderBlur, sliderDirection,
                                                        sliderDistance, sliderIntensity, toolbarActions
                                                    )
                                                    toolbarActions.title.text =
                                                        context.getString(R.string.edit_layer_add_shadow_title)
                                                    rvColor.apply {
                                                        setItemSpacingDp(8)
                                                        setController(colorEpoxyController)
                                                    }
                                                    colorEpoxyController.setCallbacks(
                                                        OutlineShadowActions(this, 1)
                                                    )
                                                    // Each preset icon gets its own number: 2 for below,
                                                    // 3 for right, 4 for below-right and 5 for
                                                    // below-left. The toolbar indicator gets 6 and the
                                                    // subtitle gets 0.
                                                    AppHelpers.setOnClick(iconBelow, ShadowMenuLambda(this, 2))
                                                    AppHelpers.setOnClick(iconRight, ShadowMenuLambda(this, 3))
                                                    AppHelpers.setOnClick(iconBelowRight, ShadowMenuLambda(this, 4))
                                                    AppHelpers.setOnClick(iconBelowLeft, ShadowMenuLambda(this, 5))

                                                    AppHelpers.setOnClick(toolbarActions.indicator, ShadowMenuLambda(this, 6))

                                                    sliderIntensity.addOnChangeListener(
                                                        ShadowSliderListener(this, 0)
                                                    )
                                                    sliderBlur.addOnChangeListener(ShadowSliderListener(this, 1))
                                                    sliderDistance.addOnChangeListener(
                                                        ShadowSliderListener(this, 2)
                                                    )
                                                    // MiddleSlider takes listeners through its
                                                    // onChangeListeners collection, not through
                                                    // addOnChangeListener. Number 3 follows the 0, 1 and
                                                    // 2 given to the intensity, blur and distance
                                                    // sliders.
                                                    sliderDirection.onChangeListeners.add(
                                                        ShadowSliderListener(this, 3)
                                                    )
                                                    AppHelpers.setOnClick(toolbarActions.subtitle, ShadowMenuLambda(this, 0))
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, e.g. R.id.slider_direction when
        // the seven earlier lookups succeeded.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The widgets are refreshed before the state is stored and callback fires, so when the
     * callback runs the panel already shows newShadow.
     */
    fun updateShadow(newShadow: LayerShadow) {
        bindShadow(newShadow)
        bindShadowState(newShadow)
    }

    /**
     * Equality under != decides the report: passing BelowRight while BelowRight is stored changes
     * nothing and fires nothing.
     */
    fun bindShadowState(newShadow: LayerShadow) {
        // A change between two shadows that DisplayUtils.isEmpty accepts is not reported; the field is still
        // updated below.
        val bothEmpty = DisplayUtils.isEmpty(shadow) && DisplayUtils.isEmpty(newShadow)
        val dataChanged = shadow != newShadow
        shadow = newShadow
        if (dataChanged && !bothEmpty) {
            callback?.invoke(inputItem, newShadow)
        }
    }

    /**
     * Icons are matched by id, not by the whole value. A copy that keeps a preset's id but changes
     * distance still selects that preset's icon. A shadow whose id matches none of the four
     * presets leaves every icon unselected.
     */
    fun bindShadow(_shadow: LayerShadow) {
        (binding.toolbarActions.subtitle as SwitchMaterial).isChecked = !DisplayUtils.isEmpty(_shadow)

        binding.iconBelow.isSelected = _shadow.id == LayerShadow.Below.id
        binding.iconRight.isSelected = _shadow.id == LayerShadow.Right.id
        binding.iconBelowRight.isSelected = _shadow.id == LayerShadow.BelowRight.id
        binding.iconBelowLeft.isSelected = _shadow.id == LayerShadow.BelowLeft.id

        // All four sliders follow whether the shadow is non-empty, just like the switch above.
        val controlEnabled = !DisplayUtils.isEmpty(_shadow)
        binding.sliderBlur.isEnabled = controlEnabled
        binding.sliderDirection.isEnabled = controlEnabled
        binding.sliderDistance.isEnabled = controlEnabled
        binding.sliderIntensity.isEnabled = controlEnabled

        // Values are written only for a non-empty shadow, so after an empty one the sliders keep
        // their previous values. The intensity slider shows the shadow's size. Blur and size are
        // converted to Float, while distance and direction are assigned as they are.
        if (controlEnabled) {
            binding.sliderBlur.value = _shadow.blur.toFloat()
            binding.sliderIntensity.value = _shadow.size.toFloat()
            binding.sliderDistance.value = _shadow.distance
            binding.sliderDirection.value = _shadow.direction
        }
        // For an empty shadow the color list keeps its previous selection.
        if (!DisplayUtils.isEmpty(_shadow)) {
            colorEpoxyController.selectedItem = DisplayUtils.toColorItem(_shadow.color)
        }
    }

    fun setDoneClickListener(listener: (LayerItem) -> Unit) {
        // The outline panel makes the same call with the number 4 instead of 5.
        AppHelpers.setOnClick(binding.toolbarActions.btnDone, DoneClickAction(5, listener, this))
    }


    /**
     * A layer with a non-empty shadow is shown through bindShadow only, and `shadow` is assigned
     * directly, so callback does not fire. Otherwise the preset is attached to a copy of the
     * layer, and that copy becomes inputItem. updateShadow then binds the preset and reports it,
     * unless the stored shadow already equals it or both are empty.
     */
    fun setItem(menuItem: LayerItem) {
        if (!DisplayUtils.isEmpty(menuItem.shadow)) {
            inputItem = menuItem
            shadow = menuItem.shadow
            bindShadow(menuItem.shadow)
            return
        }
        val newShadow = if (menuItem is EditorMenuTextItem) {
            // Text layers start from BelowRight with distance set to 0.02 instead of the preset's
            // value; the intensity is the shadow's size, which keeps the preset's.
            val intensity = 0.02f
            LayerShadow.BelowRight.copy(distance = intensity)
        } else {
            LayerShadow.BelowRight
        }
        val newItem = menuItem.copy(shadow = newShadow)
        inputItem = newItem
        updateShadow(newItem.shadow)
    }
}
