/*
 * Undo and redo stacks that the toolbar fills with EditorSnapshot entries for editor-level
 * history.
 */
package removebg.editor.state;

import java.util.Stack;

public final class BrushHistory {
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();
}
