package text

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.magiccut.screen.editor.common.TextItem

object TextViewBinder {
    /** Shows item on view: its text, size (sp), colours, gravity, caps, spacing, font and style. */
    @JvmStatic
    fun bind(view: TextView, item: TextItem) {
        view.text = item.text
        view.textSize = item.textSize
        view.setTextColor(item.textColor)
        view.setBackgroundColor(item.backgroundColor)
        view.gravity = item.gravity
        view.isAllCaps = item.allCaps
        item.characterSpacing?.let { view.letterSpacing = it }
        val font = if (item.font != 0) ResourcesCompat.getFont(view.context, item.font) else null
        view.setTypeface(font ?: view.typeface, item.textStyle ?: 0)
    }
}
