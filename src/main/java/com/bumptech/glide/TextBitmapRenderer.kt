package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import text.TextViewBinder
import ixvelio.app.magiccut.screen.editor.common.TextItem

/** An app helper that R8 put in a Glide package; not Glide. */
object TextBitmapRenderer {
    /** The text item drawn at its natural size (size in sp, font, style, spacing, colours). */
    @JvmStatic
    fun render(item: TextItem, context: Context): Bitmap {
        val view = TextView(context).apply { TextViewBinder.bind(this, item) }
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
