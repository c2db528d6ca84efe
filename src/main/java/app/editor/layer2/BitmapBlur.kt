package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint

/** How bitmapBlur softens the shape: NORMAL blurs both sides of its edge, INNER only inside. */
enum class BlurType(val blur: BlurMaskFilter.Blur) {
    NORMAL(BlurMaskFilter.Blur.NORMAL),
    INNER(BlurMaskFilter.Blur.INNER),
}

/**
 * The bitmap's shape (its alpha) filled with color and blurred by radius px. With expand the
 * result is radius px larger on every side, so the blur is not cut off and the shape stays
 * centred: a 100 px wide bitmap blurred by 10 gives 120 px.
 */
fun Bitmap.bitmapBlur(radius: Int, color: Int, blurType: BlurType, expand: Boolean): Bitmap {
    val pad = if (expand) radius else 0
    val result = Bitmap.createBitmap(width + 2 * pad, height + 2 * pad, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = color
    // BlurMaskFilter refuses a radius of 0; the shape is then only filled.
    if (radius > 0) paint.maskFilter = BlurMaskFilter(radius.toFloat(), blurType.blur)
    val mask = extractAlpha()
    Canvas(result).drawBitmap(mask, pad.toFloat(), pad.toFloat(), paint)
    mask.recycle()
    return result
}
