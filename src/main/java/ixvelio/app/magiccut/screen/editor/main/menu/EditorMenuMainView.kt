package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The layer editor's main menu (menu_main): the list of layers and the insert, text and resize actions. */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /** Gets the image picked for a new layer. */
    var insertCallback: ((Uri) -> Unit)? = null
}
