package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView

/** Binding of view_layer_wrapper: the wrapper that it is merged into, and its three image layers. */
class ViewLayerWrapperBinding(
    override val root: View,
    val main: LayerImageView,
    val outline: LayerImageView,
    val shadow: LayerImageView,
) : ViewBinding
