package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.magiccut.screen.editor.common.TextItem

/** App helpers that R8 merged into one class; not Glide. */
object d_2 {
    /** The text item drawn at its natural size (size in sp, font, style, spacing, colours). */
    @JvmStatic
    fun R(item: TextItem, context: Context): Bitmap {
        val view = TextView(context).apply {
            text = item.text
            textSize = item.textSize
            setTextColor(item.textColor)
            setBackgroundColor(item.backgroundColor)
            gravity = item.gravity
            isAllCaps = item.allCaps
            item.characterSpacing?.let { letterSpacing = it }
            val font = if (item.font != 0) ResourcesCompat.getFont(context, item.font) else null
            setTypeface(font ?: typeface, item.textStyle ?: 0)
        }
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
