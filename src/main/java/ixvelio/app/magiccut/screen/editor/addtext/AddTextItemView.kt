package ixvelio.app.magiccut.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem
import text.TextViewBinder

/** A style cell of the add-text dialog: the style's sample word, framed when selected. */
class AddTextItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val sample = TextView(context)
    private var item: TextItem? = null
    private var itemSelected = false

    init {
        val size = (64 * resources.displayMetrics.density).toInt()
        val frame = (3 * resources.displayMetrics.density).toInt()
        setBackgroundResource(R.drawable.bg_add_text_option)
        setPadding(frame, frame, frame, frame)
        addView(sample, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setItem(item: TextItem?) {
        this.item = item
    }

    fun setItemSelected(selected: Boolean) {
        itemSelected = selected
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /** Shows the style set last (through the one text-style helper) and the selection. */
    fun afterPropsSet() {
        item?.let { TextViewBinder.bind(sample, it) }
        isSelected = itemSelected
    }
}
