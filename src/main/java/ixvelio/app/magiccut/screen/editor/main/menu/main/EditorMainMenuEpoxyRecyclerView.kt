package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/** The layer list of the editor's main menu. */
class EditorMainMenuEpoxyRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {
    /** Scrolls the list to the row at pos. */
    fun scrollToLayer(pos: Int) = smoothScrollToPosition(pos)
}
