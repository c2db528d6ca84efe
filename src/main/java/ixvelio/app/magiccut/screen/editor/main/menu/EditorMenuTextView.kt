/*
 * Inflates editor_menu_text and routes each option click through a TextMenuListener of the kind
 * that option needs. The colour list is an EpoxyRecyclerView driven by its own
 * ColorEpoxyController. The overridden getters give the LayerActionsLayout base class this layer's
 * item, scroller, lock, outline and shadow views. item is lateinit, so setItem must be called
 * before anything reads getMenuItem, or the read throws.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import app.editor.layer3.ColorPickerPresenter
import app.editor.layer3.LayerActionsLayout
import app.editor.layer3.LayerItem
import app.editor.layer3.TextMenuListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.AppHelpers
import fb.DisplayUtils
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController
import ixvelio.app.magiccut.customview.LayerActionItemView

/** The layer menu for a text layer (menu_text): its colour, text, outline and shadow options. */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : LayerActionsLayout(context, attrs) {

    /**
     * The generated setter is renamed because it would clash on the JVM with the setItem function
     * below. A plain assignment to item skips the colour selection, dots and lock refresh that
     * setItem performs.
     */
    @set:JvmName("assignItem") lateinit var item: EditorMenuTextItem

    /**
     * Read-only access to the click callback; it changes only through setCallback and is null
     * until then.
     */
    val callback: ((View, LayerItem) -> Unit)?
        get() = callbackField

    /**
     * Read-only access to the colour callback; it changes only through setColorCallback.
     */
    val colorCallback: ((EditorMenuTextItem, String) -> Unit)?
        get() = colorCallbackField

    private var callbackField: ((View, LayerItem) -> Unit)? = null
    private var colorCallbackField: ((EditorMenuTextItem, String) -> Unit)? = null

    private val scroller: NestedScrollView
    private val colorEpoxyController = ColorEpoxyController()

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this, true)
        // The !! throws at construction if the layout has no scroller.
        scroller = findViewById<NestedScrollView>(R.id.scroller)!!
        // Kinds 1..9 hand the click on; the lock option (kind 10) flips the lock first.
        listOf(R.id.option_edit_text, R.id.option_style, R.id.option_alignment, R.id.btn_outline, R.id.btn_shadow, R.id.option_duplicate, R.id.option_delete)
            .forEach { AppHelpers.setOnClick(findViewById<View>(it)!!, TextMenuListener(this, 1)) }
        AppHelpers.setOnClick(findViewById<View>(R.id.option_lock)!!, TextMenuListener(this, 10))
        // A swatch or the picker's colour goes to the colour callback (kind 0).
        val rvColor = findViewById<EpoxyRecyclerView>(R.id.rv_color)!!
        // Spacing between the colour swatches, in dp.
        rvColor.setItemSpacingDp(8)
        rvColor.setController(colorEpoxyController)
        // Swatch taps and picker colours both reach TextMenuListener kind 0, the same path
        // described above.
        colorEpoxyController.setCallbacks(ColorPickerPresenter(TextMenuListener(this, 0), this))
    }

    override fun getMenuItem(): LayerItem = item

    override fun getScrollView(): NestedScrollView = scroller

    /**
     * Looked up on every call; it returns the same view that received the kind 10 listener in
     * init.
     */
    override fun getOptionLockView(): LayerActionItemView = findViewById(R.id.option_lock)!!

    override fun getOutlineView(): LayerActionItemView = findViewById(R.id.btn_outline)!!

    override fun getShadowView(): LayerActionItemView = findViewById(R.id.btn_shadow)!!

    fun setCallback(callback: (View, LayerItem) -> Unit) {
        callbackField = callback
    }

    fun setColorCallback(callback: (EditorMenuTextItem, String) -> Unit) {
        colorCallbackField = callback
    }

    /**
     * The done button gets a plain click listener, not a TextMenuListener.
     */
    fun setDoneClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.btn_done)!!.setOnClickListener(listener)
    }

    fun setItem(menuItem: EditorMenuTextItem) {
        item = menuItem
        // The selected swatch is derived from the layer's text colour int, so the list highlights
        // the colour the layer already has.
        colorEpoxyController.selectedItem = DisplayUtils.toColorItem(menuItem.textItem.textColor)
        // These run after item is assigned, so anything they read through getMenuItem sees the new
        // layer.
        updateDots()
        updateLockState()
    }
}
