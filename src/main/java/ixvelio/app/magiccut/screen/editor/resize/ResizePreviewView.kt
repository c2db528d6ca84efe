package ixvelio.app.magiccut.screen.editor.resize

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The resize screen's preview (layer_preview of activity_layer_resize) of the captured layers. */
class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
