/*
 * Immutable record of one brush action: the mode, the list of stroke paths drawn with it and the
 * brush size, compared and hashed by value.
 */
package removebg.editor.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {
    public final BrushMode brushMode;
    public final List paths;
    public final float brushSize;

    /**
     * brushMode must be non-null or the check throws; paths is kept by reference, so later changes
     * to that list change this action's equality and hash.
     */
    public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.brushMode = brushMode;
        this.paths = paths;
        this.brushSize = brushSize;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BrushAction)) {
            return false;
        } else {
            BrushAction that = (BrushAction)object;
            if (brushMode != that.brushMode) {
                return false;
            } else if (!Intrinsics.areEqual(paths, that.paths)) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN, in line with Float.hashCode.
                return Float.compare(brushSize, that.brushSize) == 0;
            }
        }
    }

    public int hashCode() {
        int result = brushMode.hashCode();
        result = result * 31 + paths.hashCode();
        return result * 31 + Float.hashCode(brushSize);
    }

    public String toString() {
        return "BrushAction(brushMode=" + brushMode + ", paths=" + paths + ", brushSize=" + brushSize + ")";
    }
}
