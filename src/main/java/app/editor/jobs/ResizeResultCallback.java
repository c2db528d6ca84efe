/*
 * Applies the aspect ratio chosen in the resize screen to the editor and records it for undo. A
 * result with no intent or no "data" parcel, such as a cancel, is ignored.
 */
package app.editor.jobs;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.editor.layers.ResizeLayerState;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;

/**
 * Handles the result from a resize operation.
 */
public final class ResizeResultCallback implements ActivityResultCallback<ActivityResult> {

    public final LayerEditorActivity activity;

    /**
     * Constructor for creating a ResizeResultCallback.
     * @param activity The LayerEditorActivity associated with this callback.
     */
    public ResizeResultCallback(LayerEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            ResizeActivity.ResizeResult resultData = intent.getParcelableExtra("data");
            if (resultData != null) {
                activity.onResizeResult(resultData);
                // The resize is applied first and then pushed as a ResizeLayerState. Undo replays
                // that state with the fit type flipped, and redo replays it as recorded.
                ResizeLayerState resizeLayerState = new ResizeLayerState(resultData);
                activity.pushUndoState(resizeLayerState);
            }
        }
    }
}
