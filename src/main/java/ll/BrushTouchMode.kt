package ll

/** What the finger on the brush editor does: nothing yet, paints (one finger), or zooms (two). */
enum class BrushTouchMode { NONE, TOUCH, DRAG }
