package ixvelio.app.magiccut.util

import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import java.util.Stack

/** The layer editor's undo and redo stacks; the current state is the top of the undo stack. */
class UndoRedoHistory {
    @JvmField val undoStack = Stack<UndoRedoLayerState>()
    @JvmField val redoStack = Stack<UndoRedoLayerState>()

    val currentState: UndoRedoLayerState? get() = undoStack.lastOrNull()

    fun current(): UndoRedoLayerState? = currentState
}
