package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.editor.layer3.LayerItem
import app.editor.layer3.TextMenuListener
import com.bumptech.glide.c_2
import ixvelio.app.magiccut.R

/** The layer menu for a text layer (menu_text): its colour and text options. */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @set:JvmName("assignItem") lateinit var item: EditorMenuTextItem

    val callback: ((View, LayerItem) -> Unit)?
        get() = callbackField

    val colorCallback: ((EditorMenuTextItem, String) -> Unit)?
        get() = colorCallbackField

    private var callbackField: ((View, LayerItem) -> Unit)? = null
    private var colorCallbackField: ((EditorMenuTextItem, String) -> Unit)? = null

    val scrollView: NestedScrollView

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this, true)
        scrollView = findViewById<NestedScrollView>(R.id.scroller)!!
        // Kinds 1..9 hand the click on; the lock option (kind 10) flips the lock first.
        listOf(R.id.option_edit_text, R.id.option_style, R.id.option_alignment, R.id.option_duplicate, R.id.option_delete)
            .forEach { c_2.F(findViewById<View>(it)!!, TextMenuListener(this, 1)) }
        c_2.F(findViewById<View>(R.id.option_lock)!!, TextMenuListener(this, 10))
    }

    fun setCallback(callback: (View, LayerItem) -> Unit) {
        callbackField = callback
    }

    fun setColorCallback(callback: (EditorMenuTextItem, String) -> Unit) {
        colorCallbackField = callback
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.btn_done)!!.setOnClickListener(listener)
    }

    fun setItem(menuItem: EditorMenuTextItem) {
        item = menuItem
        updateLockState()
    }

    fun updateLockState() {
        findViewById<TextView>(R.id.option_lock)!!.setText(if (item.isLocked) R.string.common_unlock else R.string.common_lock)
    }
}
