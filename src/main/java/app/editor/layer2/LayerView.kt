package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

/** A layer of the editor's canvas: a view that can be moved, scaled, rotated, faded and drawn. */
interface LayerView {
    val view: View
    val parentView: View
    val transformInfo: LayerTransformInfo

    fun setCenterX(centerX: Float)
    fun setCenterY(centerY: Float)
    fun setScale(scale: Float)
    fun setLayerRotation(rotation: Float)
    fun setLayerAlpha(alpha: Float)
    fun setTransform(transformInfo: LayerTransformInfo)
    fun captureBitmap(includeTransform: Boolean): Bitmap?
    suspend fun drawLayer(canvas: Canvas)
}
