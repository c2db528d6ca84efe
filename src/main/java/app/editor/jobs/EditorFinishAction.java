/*
 * Runs one no-argument editor action picked by actionId. invoke ignores the id and always calls
 * run, which switches on it. Depending on the id, run finishes the activity, rebuilds the
 * background, refreshes the preview, opens the resize or add-text flow, or starts a save. The
 * resize and save flows start coroutines in the activity's lifecycle scope, so they end with that
 * lifecycle.
 */
package app.editor.jobs;

import analytics.AnalyticsProvider;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;

/**
 * Runs one of several editor actions, chosen by its id.
 */
public final class EditorFinishAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Any id above 4, such as the 5 used for the save button, takes the save branch.
     */
    public final int actionId;

    // Reference to the LayerEditorActivity
    public final LayerEditorActivity activity;

    /**
     * Constructor for creating an EditorFinishAction.
     * @param activity The LayerEditorActivity associated with this action.
     */
    public EditorFinishAction(LayerEditorActivity activity, int id) {
        super(0);
        this.actionId = id;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case calls run; the id is looked at there, not here.
        switch (actionId) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            case 3:
                run();
                return unit;
            case 4:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    public final void run() {
        switch (actionId) {
            case 0:
                activity.finish();
                break;
            case 1:
                // A new background item is built from the activity and applied in place of the
                // current background menu item.
                EditorMenuBackgroundItem editorMenuBackgroundItem = LayerEditorActivity.Companion.createBackgroundItem(activity);
                LayerEditorActivity.Companion.applyLayerUpdate(activity, activity.getBackgroundMenuItem(), editorMenuBackgroundItem, true, true);
                break;
            case 2:
                activity.updatePreviewLayers();
                break;
            case 3:
                // The resize job is started without waiting, so the analytics event below is
                // logged right away, before the job does any work.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchResizeJob(activity));

                activity.lifecycleTracker.getClass();
                String eventName0 = "TEMPLATE_EDITOR_CLICK_RESIZE";
                Bundle bundle0 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(eventName0, bundle0);
                break;
            case 4:
                // Opens the text dialog with no existing text item and false.
                activity.openAddTextDialog(null, false);

                activity.lifecycleTracker.getClass();
                String eventName1 = "TEMPLATE_EDITOR_CLICK_ADD_TEXT";
                Bundle bundle1 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(eventName1, bundle1);
                break;
            default:
                // Starts SaveLayerImageTask as a coroutine tied to the activity's lifecycle, so
                // leaving the activity cancels an unfinished save.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLayerImageTask(activity));
                break;
        }
    }
}
