/*
 * Immutable record of the editor state needed for snapshot undo and redo: the two brush-action
 * stacks, the editing and mask bitmap file paths, and an optional crop rectangle. Equality and
 * hash cover every field by value.
 */
package removebg.editor.state;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class EditorSnapshot {
    public final Stack undoBrushActionStack;
    public final Stack redoBrushActionStack;
    public final String editingBitmapPath;
    public final String maskBitmapPath;
    public final Rect cropRect;

    /**
     * Stacks and rect are stored by reference; buildSnapshot supplies empty strings rather than
     * null for the two paths.
     */
    public EditorSnapshot(Stack undoBrushActionStack, Stack redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
        this.undoBrushActionStack = undoBrushActionStack;
        this.redoBrushActionStack = redoBrushActionStack;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.cropRect = cropRect;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EditorSnapshot)) {
            return false;
        } else {
            EditorSnapshot that = (EditorSnapshot)object;
            // Stack equality is element by element in order, so snapshots holding the same actions
            // in a different order are not equal.
            if (!Intrinsics.areEqual(this.undoBrushActionStack, that.undoBrushActionStack)) {
                return false;
            } else if (!Intrinsics.areEqual(this.redoBrushActionStack, that.redoBrushActionStack)) {
                return false;
            } else if (!Intrinsics.areEqual(this.editingBitmapPath, that.editingBitmapPath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maskBitmapPath, that.maskBitmapPath)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cropRect, that.cropRect);
            }
        }
    }

    /**
     * Only cropRect is null-guarded here, adding 0 when absent; the other four fields are hashed
     * directly and folded with multiplier 31.
     */
    public int hashCode() {
        int result = this.undoBrushActionStack.hashCode();
        result = result * 31 + this.redoBrushActionStack.hashCode();
        result = result * 31 + this.editingBitmapPath.hashCode();
        result = result * 31 + this.maskBitmapPath.hashCode();
        result = result * 31;
        Rect cropRect = this.cropRect;
        return result + (cropRect == null ? 0 : cropRect.hashCode());
    }

    public String toString() {
        return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
    }
}
