package app.editor.jobs;

import android.view.View;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

/**
 * Click listener that clears the editor's editing state.
 */
public final class EditorClickListener implements View.OnClickListener {

    public final int listenerId;

    public final LayerEditorActivity activity;

    /**
     * Constructor for creating an EditorClickListener.
     * @param activity The LayerEditorActivity associated with this listener.
     */
    public EditorClickListener(LayerEditorActivity activity, int id) {
        this.listenerId = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every id, including unknown ones, ends in the same call. The id only records which
        // listener instance this is.
        switch (listenerId) {
            case 0:
                activity.clearEditingState();
                break;
            case 1:
                activity.clearEditingState();
                break;
            default:
                activity.clearEditingState();
        }
    }
}
