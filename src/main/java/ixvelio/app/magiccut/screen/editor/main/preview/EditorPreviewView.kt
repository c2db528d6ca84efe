package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer editor's canvas (layer_preview): one child view per layer, keyed by the layer's id. */
class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
