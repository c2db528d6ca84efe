package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The layer menu for a text layer (menu_text): its colour and text options. */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
