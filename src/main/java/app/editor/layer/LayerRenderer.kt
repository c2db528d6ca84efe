package app.editor.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView

/** Draws the editor's canvas (background, then the layers) at the template's own size. */
class LayerRenderer(val preview: EditorPreviewView, val aspectRatio: AspectRatio) {

    suspend fun render(canvas: Canvas? = null): Bitmap {
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val target = canvas ?: Canvas(bitmap)
        preview.background.drawBackground(target)
        preview.drawLayers(target)
        return bitmap
    }
}
