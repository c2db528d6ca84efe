/*
 * Mirrors an EditorMenuImageItem onto the wrapper view: each setData copies transform, lock,
 * visibility, shadow and outline, and fetches the bitmap only when the uri changes.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import app.coroutines.CoroutineIntrinsics
import app.editor.layer2.LayerWrapperView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import kotlinx.coroutines.launch

/** An image layer of the canvas: the picture at the item's uri, with its outline and shadow. */
class ImageLayerView(context: Context) : LayerWrapperView(context, null, 0) {

    lateinit var item: EditorMenuImageItem

    fun setData(layerItem: EditorMenuImageItem) {
        // The first call always loads, as item is not yet set; a repeated uri keeps the bitmap
        // already shown.
        val reload = !::item.isInitialized || item.uri != layerItem.uri
        item = layerItem
        setTransform(layerItem.transformInfo)
        isEnabled = !layerItem.isLocked
        visibility = if (layerItem.isShow) VISIBLE else GONE
        shadow = layerItem.shadow
        outline = layerItem.outline
        if (reload) {
            CoroutineIntrinsics.viewScope(this).launch {
                // A null result skips setWrapperBitmap, so the previous bitmap stays shown.
                LayerBackgroundView.loadBitmap(context, layerItem.uri)?.let { setWrapperBitmap(it) }
            }
        }
    }
}
