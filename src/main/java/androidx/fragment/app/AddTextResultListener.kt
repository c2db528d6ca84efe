package androidx.fragment.app

import android.os.Bundle
import android.view.View
import app.editor.jobs.TextLayoutMeasurer
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

/**
 * The add-text dialog's result ("data", a TextItem): a new text layer as wide as its text, centred,
 * or, when the dialog edited item, an UPDATE of that layer, measured again as a new one is.
 */
class AddTextResultListener(val kind: Int, val item: EditorMenuTextItem?, val activity: LayerEditorActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val textItem = result.getParcelable<TextItem>("data") ?: return
        val width = TextLayoutMeasurer.measureTextWidth(activity, textItem, activity.aspectRatio)
        if (item == null) {
            val newItem = EditorMenuTextItem(View.generateViewId(), textItem, LayerTransformInfo(imageWidth = width, aspectWidth = activity.aspectRatio.width), textItem.text)
            LayerEditorActivity.addLayer(activity, newItem, true, true)
        } else {
            val transformInfo = item.transformInfo.copy(imageWidth = width, aspectWidth = activity.aspectRatio.width)
            LayerEditorActivity.applyLayerUpdate(activity, item, item.copy(textItem = textItem, transformInfo = transformInfo, title = textItem.text))
        }
    }
}
