package ixvelio.app.magiccut.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * The style row of the add-text dialog: one cell per preset, the selected one marked, then "see
 * all" when a callback for it is set. A tap on a cell hands its style to the callbacks.
 */
open class AddTextController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((TextItem) -> Unit)? = null
    private var seeAllCallback: (() -> Unit)? = null

    fun setItems(items: List<TextItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String) {
        selectedId = id
        requestModelBuild()
    }

    fun setCallbacks(callbacks: (TextItem) -> Unit) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    fun setSeeAllCallback(callback: () -> Unit) {
        seeAllCallback = callback
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { style ->
            AddTextItemModel().item(style).apply {
                id(style.id)
                // One span each, so that the grid of all styles has its columns.
                spanSizeOverride { _, _, _ -> 1 }
                itemSelected = style.id == selectedId
                clickListener = View.OnClickListener { callbacks?.invoke(style) }
            }.addTo(this)
        }
        seeAllCallback?.let { callback ->
            AddTextShowAllItemModel().apply {
                id("see_all")
                clickListener = View.OnClickListener { callback() }
            }.addTo(this)
        }
    }
}
