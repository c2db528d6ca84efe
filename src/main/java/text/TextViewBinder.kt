package text

import android.graphics.Color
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
        // -1 is a template text's unset background (TemplateItemConverters.toTextItem): it draws none.
        view.setBackgroundColor(if (item.backgroundColor == -1) Color.TRANSPARENT else item.backgroundColor)
        view.gravity = item.gravity
        view.isAllCaps = item.allCaps
        item.characterSpacing?.let { view.letterSpacing = it }
        view.applyFont(item.font, item.textStyle)
    }
}

/** Sets the font resource fontRes (none: the view's own) with textStyle (none: normal). */
fun TextView.applyFont(fontRes: Int, textStyle: Int?) {
    val font = if (fontRes != 0) ResourcesCompat.getFont(context, fontRes) else null
    setTypeface(font ?: typeface, textStyle ?: 0)
}
