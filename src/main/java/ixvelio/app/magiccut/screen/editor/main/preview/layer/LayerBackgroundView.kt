package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.FrameLayout
import app.coroutines.CoroutineIntrinsics
import coil.Coil
import coil.request.ImageRequest
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The canvas's background: a colour (white when none) under an optional image layer. */
class LayerBackgroundView(context: Context) : FrameLayout(context) {

    val imageView = LayerImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var color: Int = Color.WHITE
        private set

    var uri: Uri? = null
        private set

    private var loadJob: Job? = null

    val transformInfo: LayerTransformInfo
        get() = imageView.transformInfo

    fun setItem(item: EditorMenuBackgroundItem) {
        color = item.color?.let { Color.parseColor(it) } ?: Color.WHITE
        setBackgroundColor(color)
        imageView.setTransform(item.transformInfo)
        imageView.isEnabled = !item.isLocked
        if (item.uri != uri) {
            uri = item.uri
            loadJob?.cancel()
            imageView.setImageBitmap(null)
            val source = item.uri ?: return
            loadJob = CoroutineIntrinsics.viewScope(this).launch {
                imageView.setImageBitmap(loadBitmap(context, source))
            }
        }
    }

    /** Fills canvas with the colour, then draws the image where it sits. */
    suspend fun drawBackground(canvas: Canvas) {
        canvas.drawColor(color)
        imageView.drawLayer(canvas)
    }

    companion object {
        /** The image at uri (a file, content or CDN address), or null when it can't be had. */
        suspend fun loadBitmap(context: Context, uri: Uri) =
            (Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(uri).allowHardware(false).build()).drawable as? BitmapDrawable)?.bitmap
    }
}
