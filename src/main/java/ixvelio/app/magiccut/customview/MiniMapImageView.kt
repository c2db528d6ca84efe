package ixvelio.app.magiccut.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** A close-up of the editor around the finger, with the brush outline in its centre. */
class MiniMapImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.RED
    }

    /** Shows [source] around (x, y), its own pixels, with a ring of [radius]. */
    fun update(source: View, x: Float, y: Float, radius: Float) {
        if (width == 0 || height == 0) return
        val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        canvas.translate(width / 2f - x, height / 2f - y)
        source.draw(canvas)
        canvas.translate(x - width / 2f, y - height / 2f)
        canvas.drawCircle(width / 2f, height / 2f, radius, ring)
        setImageBitmap(shot)
        visibility = View.VISIBLE
    }
}
