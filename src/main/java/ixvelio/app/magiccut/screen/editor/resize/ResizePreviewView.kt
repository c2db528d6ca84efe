package ixvelio.app.magiccut.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.magiccut.data.template.AspectRatio

/**
 * The resize screen's preview (layer_preview of activity_layer_resize): the captured layers on
 * their background colour, in the largest centred frame of the new canvas's ratio.
 */
class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val imageView = ImageView(context)

    private var ratio = 1f

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setImage(uri: Uri, backgroundColor: Int) {
        imageView.setImageURI(uri)
        imageView.setBackgroundColor(backgroundColor)
    }

    /** FIT shows the whole image in the frame, FILL crops it to cover the frame. */
    fun setRatio(size: AspectRatio, resizeType: String) {
        ratio = size.getRatio()
        imageView.scaleType = if (resizeType == "FILL") ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val frameWidth = minOf(width.toFloat(), height * ratio)
        imageView.measure(
            MeasureSpec.makeMeasureSpec(frameWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((frameWidth / ratio).toInt(), MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(width, height)
    }
}
