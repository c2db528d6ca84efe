/*
 * Records a finished resize as an undo/redo layer state, holding the resize result as its only
 * field.
 */
package app.editor.layers;

import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;

public final class ResizeLayerState implements UndoRedoLayerState {
    public final ResizeActivity.ResizeResult resizeResult;

    public ResizeLayerState(ResizeActivity.ResizeResult resizeResult) {
        this.resizeResult = resizeResult;
    }
}
