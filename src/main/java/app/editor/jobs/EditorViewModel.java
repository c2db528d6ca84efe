/*
 * Holds the editor screen's state on top of SubscriptionViewModel. It has a save-popup flow read
 * and reset by EditorActionHandler, the undo/redo history that the undo and redo handlers and
 * ResizeResultCallback work on, a set of layer ids and a saving-state flow.
 */
package app.editor.jobs;

import android.content.Context;

import api.ApiService;

import app.editor.state.EditorUiStateIdle;
import app.image.ImageFiles;
import app.subscription.SubscriptionViewModel;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.util.UndoRedoHistory;

public final class EditorViewModel extends SubscriptionViewModel {

    /**
     * Starts with no save result and the popup flag off. EditorActionHandler id 0 resets the flag
     * through compareAndSet after showing the popup.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new SaveGalleryState(null, false));

    /**
     * The undo and redo clicks move entries between its undoStack and redoStack.
     */
    public final UndoRedoHistory undoRedoHistory = new UndoRedoHistory();

    /**
     * Keeps insertion order and ignores duplicate ids.
     */
    public final LinkedHashSet pendingLayerIds = new LinkedHashSet();

    /** Whether a save to the gallery is under way (SaveLayerImageTask). */
    public final MutableStateFlow savingState = StateFlowKt.MutableStateFlow(EditorUiStateIdle.INSTANCE);

    public EditorViewModel(Context context, ApiService apiService, ImageFiles fileProvider, SubscriptionRepository subscriptionRepository) {
        super(context, apiService, fileProvider, subscriptionRepository);
    }
}
