package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The layer editor's main menu (menu_main): the list of layers and the insert, text and resize actions. */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
