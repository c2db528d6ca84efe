package app.transform

import android.view.View
import app.editor.layers.LayerEffectType
import app.extensions.updateItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

/** Records a gesture on a preview layer (the view's id is the layer's) as a TRANSFORM step. */
class TransformListener(val activity: LayerEditorActivity, val kind: Int) : (View, LayerTransformInfo, LayerTransformInfo) -> Unit {
    override fun invoke(view: View, from: LayerTransformInfo, to: LayerTransformInfo) {
        val item = activity.findLayerById(view.id) ?: return
        activity.recordLayerChange(item.updateItem(transformInfo = from), item.updateItem(transformInfo = to), LayerEffectType.TRANSFORM)
    }
}
