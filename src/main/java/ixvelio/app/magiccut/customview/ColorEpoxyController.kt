package ixvelio.app.magiccut.customview

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.SimpleEpoxyModel
import ixvelio.app.magiccut.R

/**
 * The colour row of the editor's panels: a custom-colour button, then one swatch per palette
 * colour. selectedItem is the "#RRGGBB" key of the swatch shown as selected.
 */
class ColorEpoxyController : EpoxyController() {
    private var callbacks: LayerActionListener? = null

    var selectedItem: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setCallbacks(callbacks: LayerActionListener) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    override fun buildModels() {
        SwatchModel(null, false).id("custom").addTo(this)
        PALETTE.forEach { SwatchModel(it, it.equals(selectedItem, ignoreCase = true)).id(it).addTo(this) }
    }

    /** A swatch of color, or with no color the button that opens the picker. */
    private inner class SwatchModel(private val color: String?, private val selected: Boolean) :
        SimpleEpoxyModel(R.layout.editor_color_item) {
        override fun bind(view: View) {
            super.bind(view)
            if (color != null) view.setBackgroundColor(Color.parseColor(color))
            view.isSelected = selected
            view.setOnClickListener {
                if (color == null) callbacks?.openColorPicker() else {
                    selectedItem = color
                    callbacks?.onColorPicked(color)
                }
            }
        }

        override fun equals(other: Any?) = other is SwatchModel && other.color == color && other.selected == selected

        override fun hashCode() = 31 * color.hashCode() + selected.hashCode()
    }

    companion object {
        val PALETTE = listOf("#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0")
    }
}
