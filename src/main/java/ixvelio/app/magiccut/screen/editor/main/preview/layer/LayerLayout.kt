package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.editor.layer2.LayerView

/** A canvas of layers: the children that are LayerViews, drawn bottom first. */
open class LayerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // The canvas takes all the room its container gives it, whatever the size of its layers.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY),
        )
    }

    val layers: List<LayerView>
        get() = children.filterIsInstance<LayerView>().toList()

    /** Draws the visible layers onto canvas, each placed as it sits in this layout. */
    suspend fun drawLayers(canvas: Canvas) {
        val iterator = layers.iterator()
        while (iterator.hasNext()) {
            val layer = iterator.next()
            if (layer.view.visibility == View.VISIBLE) layer.drawLayer(canvas)
        }
    }

    /** The layers drawn on a bitmap of this layout's size. */
    suspend fun renderLayers(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawLayers(Canvas(bitmap))
        return bitmap
    }
}
