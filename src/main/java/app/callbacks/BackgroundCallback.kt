package app.callbacks

import android.view.View
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

/** The background menu's options: delete runs action (a blank background); the rest go to the layer menu. */
class BackgroundCallback(val kind: Int, val action: () -> Unit, val activity: LayerEditorActivity) : (View, LayerItem) -> Unit {
    override fun invoke(view: View, item: LayerItem) {
        if (view.id == R.id.option_delete) action() else LayerEditorActivity.onLayerMenuClick(activity, view, item)
    }
}
