/*
 * Inflates editor_menu_item_text into itself and binds the title, preview, lock and eye views. A
 * single click listener, set through clickListener, goes on the row and both buttons. The listener
 * tells the three apart by the clicked view's id. locked and eyeShow only switch the button icons;
 * setItem fills in the title and preview, and must run before getItem, or the lateinit read
 * throws.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MenuItemTextBinding
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

/** A row of the layer list: the layer's preview and title, its lock and eye buttons. */
class EditorMainMenuItemTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: MenuItemTextBinding

    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, not the layout's own
        // top view.
        val root = LayoutInflater.from(context).inflate(R.layout.editor_menu_item_text, this, true)
        binding = MenuItemTextBinding(root, findViewById(R.id.title), findViewById(R.id.preview), findViewById(R.id.ic_lock), findViewById(R.id.ic_eye))
    }

    private lateinit var layerItem: LayerItem

    /**
     * Setting it puts the same listener on three views, so a listener must tell them apart by view
     * id. Setting null clears all three.
     */
    var clickListener: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
            binding.btnLock.setOnClickListener(value)
            binding.btnEye.setOnClickListener(value)
        }

    var locked: Boolean = false
        set(value) {
            field = value
            // Only the icon changes here; the stored item's isLocked is not touched.
            binding.btnLock.setImageResource(if (value) R.drawable.ic_lock_black_24dp else R.drawable.ic_unlock_black_24dp)
        }

    var eyeShow: Boolean = true
        set(value) {
            field = value
            binding.btnEye.setImageResource(if (value) R.drawable.ic_eye_show_black_24dp else R.drawable.ic_eye_hidden_black_24dp)
        }

    fun getItem(): LayerItem = layerItem

    fun setItem(item: LayerItem) {
        layerItem = item
        binding.title.text = item.title
        // "Aa" appears only for text layers; every other layer gets an empty preview.
        binding.preview.text = if (item is EditorMenuTextItem) "Aa" else ""
    }
}
