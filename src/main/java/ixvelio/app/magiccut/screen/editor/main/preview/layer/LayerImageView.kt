package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.editor.layer2.LayerView
import com.bumptech.glide.AppHelpers
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import kotlin.math.roundToInt
import kotlin.math.withSign

/**
 * An image layer placed in its parent by its transform: imageWidth out of aspectWidth of the
 * parent's width wide (the height follows the bitmap), centred at (centerX, centerY) as fractions
 * of the parent, then scaled and rotated about that centre.
 */
class LayerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs), LayerView {

    /** The image shown; null until setImageBitmap. */
    var bitmap: Bitmap? = null
        private set

    override var transformInfo = LayerTransformInfo()
        private set

    override val view: View
        get() = this

    override val parentView: View
        get() = AppHelpers.parentView(this)

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
    }

    override fun setCenterX(centerX: Float) = setTransform(transformInfo.copy(centerX = centerX))

    override fun setCenterY(centerY: Float) = setTransform(transformInfo.copy(centerY = centerY))

    // The signs stay, so a flipped layer stays flipped.
    override fun setScale(scale: Float) = setTransform(
        transformInfo.copy(scaleX = scale.withSign(transformInfo.scaleX), scaleY = scale.withSign(transformInfo.scaleY))
    )

    override fun setLayerRotation(rotation: Float) = setTransform(transformInfo.copy(rotation = rotation))

    // Alpha is the view's own; the transform has none.
    override fun setLayerAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setTransform(transformInfo: LayerTransformInfo) {
        this.transformInfo = transformInfo
        // The width may have changed; the layout places the view again.
        requestLayout()
        applyTransform()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val image = bitmap
        if (image == null) {
            setMeasuredDimension(0, 0)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec) * transformInfo.imageWidth / transformInfo.aspectWidth
        setMeasuredDimension(width, width * image.height / image.width)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransform()
    }

    // Scale and rotation turn about the view's centre (its default pivot).
    private fun applyTransform() {
        val parent = parent as? View ?: return
        x = transformInfo.centerX * parent.width - width / 2f
        y = transformInfo.centerY * parent.height - height / 2f
        scaleX = transformInfo.scaleX
        scaleY = transformInfo.scaleY
        rotation = transformInfo.rotation
    }

    /** Draws the bitmap onto a canvas the way the view sits in a parent of the canvas's size. */
    private fun drawTransformed(canvas: Canvas) {
        val image = bitmap ?: return
        val scale = canvas.width * transformInfo.imageWidth / transformInfo.aspectWidth.toFloat() / image.width
        val matrix = Matrix()
        matrix.setTranslate(-image.width / 2f, -image.height / 2f)
        matrix.postScale(scale * transformInfo.scaleX, scale * transformInfo.scaleY)
        matrix.postRotate(transformInfo.rotation)
        matrix.postTranslate(transformInfo.centerX * canvas.width, transformInfo.centerY * canvas.height)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.alpha = (alpha * 255).roundToInt()
        canvas.drawBitmap(image, matrix, paint)
    }

    /**
     * With includeTransform, the layer in place on a bitmap of the parent's size; without, the view
     * itself at its own size. Null while that size is 0 (before layout).
     */
    override fun captureBitmap(includeTransform: Boolean): Bitmap? {
        val source = if (includeTransform) parentView else this
        if (source.width == 0 || source.height == 0) return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (includeTransform) drawTransformed(canvas) else draw(canvas)
        return result
    }

    override suspend fun drawLayer(canvas: Canvas) = drawTransformed(canvas)
}
