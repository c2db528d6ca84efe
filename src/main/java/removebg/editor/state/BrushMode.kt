package removebg.editor.state

/** What a brush stroke does to the mask: erase the cut-out or restore the original. */
enum class BrushMode { ERASE, RESTORE }
