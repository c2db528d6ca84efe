/*
 * Holds the editor activity and the save action that is given to SelectTierSheet as its listener
 * when a user without premium taps save.
 */
package app.editor.jobs;

import kotlin.jvm.functions.Function0;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

public final class DownloadRequest {

    public final LayerEditorActivity activity;

    public final Function0 callback;

    public DownloadRequest(LayerEditorActivity activity, EditorFinishAction callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
