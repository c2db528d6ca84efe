package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/** How bitmapBlur softens the shape: NORMAL blurs both sides of its edge, INNER only inside. */
enum class BlurType(val blur: BlurMaskFilter.Blur) {
    NORMAL(BlurMaskFilter.Blur.NORMAL),
    INNER(BlurMaskFilter.Blur.INNER),
}

/**
 * The bitmap's shape (its alpha) filled with color and blurred by radius px (a shadow). With an
 * edgeBlur the shape is instead grown by radius px, solid to its new edge, and that edge blurred by
 * edgeBlur px (an outline). With expand the result is larger by both on every side, so nothing is
 * cut off and the shape stays centred: a 100 px wide bitmap blurred by 10 gives 120 px.
 */
@JvmOverloads
fun Bitmap.bitmapBlur(radius: Int, color: Int, blurType: BlurType, expand: Boolean, edgeBlur: Int? = null): Bitmap {
    val pad = if (expand) radius + (edgeBlur ?: 0) else 0
    val result = Bitmap.createBitmap(width + 2 * pad, height + 2 * pad, Bitmap.Config.ARGB_8888)
    var mask = extractAlpha()
    var at = pad.toFloat()
    if (edgeBlur != null && radius > 0) {
        // Blurred by radius, the shape reaches about radius px further with a faint alpha, which
        // the threshold makes opaque.
        val grown = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
        Canvas(grown).drawBitmap(mask, at, at, Paint().apply { maskFilter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.NORMAL) })
        mask.recycle()
        val solid = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
        Canvas(solid).drawBitmap(grown, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(THRESHOLD) })
        grown.recycle()
        mask = solid.extractAlpha()
        solid.recycle()
        at = 0f
    }
    val blur = edgeBlur ?: radius
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = color
    // BlurMaskFilter refuses a radius of 0; the shape is then only filled.
    if (blur > 0) paint.maskFilter = BlurMaskFilter(blur.toFloat(), blurType.blur)
    Canvas(result).drawBitmap(mask, at, at, paint)
    mask.recycle()
    return result
}

/** Alpha 10 (of 255) and above becomes opaque, below 9 transparent. */
private val THRESHOLD = ColorMatrix(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 64f, -576f))
