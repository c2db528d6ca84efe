package ixvelio.app.magiccut.screen.editor.main.model

/** An entry of the layer editor's undo history. */
interface UndoRedoLayerState
