package app.editor.state

/** The editor's saving state: idle, or a save to the gallery under way. */
sealed interface EditorUiState

object EditorUiStateIdle : EditorUiState

class EditorUiStateSaving : EditorUiState
