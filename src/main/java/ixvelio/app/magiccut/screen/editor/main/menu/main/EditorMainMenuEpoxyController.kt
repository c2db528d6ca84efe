package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import android.view.ViewGroup
import app.editor.layer3.LayerItem
import app.extensions.updateItem
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem

/**
 * The layer list: the layers top first (the reverse of their z-order), then the background. A row
 * tap hands the row's layer to the callbacks; the eye and lock buttons hand it already flipped.
 */
class EditorMainMenuEpoxyController : EpoxyController() {

    var backgroundItem = EditorMenuBackgroundItem(title = "", layerId = View.NO_ID)

    private val layers = ArrayList<LayerItem>()

    val items: List<LayerItem>
        get() = layers

    private var callbacks: ((View, LayerItem) -> Unit)? = null

    fun setCallbacks(callbacks: (View, LayerItem) -> Unit) {
        this.callbacks = callbacks
    }

    fun indexOf(item: LayerItem) = layers.indexOfFirst { it.layerId == item.layerId }

    /** Puts item at index (the top when null), or replaces the layer of the same id. */
    fun insert(item: LayerItem, index: Int?) {
        layers.removeAll { it.layerId == item.layerId }
        layers.add((index ?: 0).coerceIn(0, layers.size), item)
        requestModelBuild()
    }

    fun refreshLayer(item: LayerItem) {
        if (item is EditorMenuBackgroundItem) backgroundItem = item
        else indexOf(item).takeIf { it >= 0 }?.let { layers[it] = item }
        requestModelBuild()
    }

    fun removeLayer(item: LayerItem) {
        layers.removeAll { it.layerId == item.layerId }
        requestModelBuild()
    }

    fun bringToFront(item: LayerItem) = move(indexOf(item), 0)

    fun bringToBack(item: LayerItem) = move(indexOf(item), layers.size - 1)

    /** Moves the row at from to to (a drag of the list). */
    fun move(from: Int, to: Int) {
        if (from < 0 || to < 0 || from >= layers.size || to >= layers.size) return
        layers.add(to, layers.removeAt(from))
        requestModelBuild()
    }

    override fun buildModels() {
        (layers + backgroundItem).forEach { LayerRowModel(it, callbacks).addTo(this) }
    }

    /** One row; the background's row can't be dragged or swiped. */
    class LayerRowModel(val item: LayerItem, val callbacks: ((View, LayerItem) -> Unit)?) : EpoxyModel<EditorMainMenuItemTextView>() {
        init {
            id(item.layerId.toLong())
        }

        override fun getDefaultLayout() = R.layout.editor_menu_item_text

        override fun buildView(parent: ViewGroup) = EditorMainMenuItemTextView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: EditorMainMenuItemTextView) {
            view.setItem(item)
            view.locked = item.isLocked
            view.eyeShow = item.isShow
            view.clickListener = View.OnClickListener {
                val target = when (it.id) {
                    R.id.ic_eye -> item.updateItem(visible = !item.isShow)
                    R.id.ic_lock -> item.updateItem(locked = !item.isLocked)
                    else -> item
                }
                callbacks?.invoke(it, target)
            }
        }

        override fun unbind(view: EditorMainMenuItemTextView) {
            view.clickListener = null
        }

        override fun equals(other: Any?) = other is LayerRowModel && other.item == item && super.equals(other)

        override fun hashCode() = 31 * super.hashCode() + item.hashCode()
    }
}
