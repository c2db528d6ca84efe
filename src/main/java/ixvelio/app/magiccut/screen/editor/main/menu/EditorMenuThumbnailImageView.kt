package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The layer's thumbnail at the top of a layer menu. */
class EditorMenuThumbnailImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
