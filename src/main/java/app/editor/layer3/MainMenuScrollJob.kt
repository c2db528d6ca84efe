package app.editor.layer3

import kotlinx.coroutines.delay
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView

// Waits briefly before moving the main menu list to the given position.
suspend fun EditorMenuMainView.mainMenuScrollJob(pos:Int){
    // If the coroutine is cancelled during this wait, the scroll never happens.
    delay(100L)
    (binding.recyclerView as EditorMainMenuEpoxyRecyclerView).scrollToLayer(pos)
}
