package app.editor.layers

/** What an undoable change did to a layer; the undo/redo switches go by this order. */
enum class LayerEffectType { ADD, REMOVE, UPDATE, TRANSFORM, VISIBILITY, LOCK_UNLOCK, SHADOW, OUTLINE }
