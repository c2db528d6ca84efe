/*
 * View model for the background-removal editor that holds screen state in MutableStateFlows (UI
 * model, editing bitmap, progress, mask, result) and a snapshot-level BrushHistory, and builds
 * EditorSnapshot values from the current UI state. The progress helpers replace the progress value
 * with compare-and-set retry loops.
 */
package removebg.editor.state;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.image.ImageFiles;
import app.image.ImageLoader;

import app.subscription.SubscriptionViewModel;

import api.ApiService;

import app.progress.ProgressState;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

import java.util.Stack;

public final class RemoveBackgroundEditorViewModel extends SubscriptionViewModel {

    public final ImageLoader controller;
    public final MutableStateFlow uiState;
    public final MutableStateFlow editingBitmapState;
    public final MutableStateFlow progressState;
    public final MutableStateFlow maskState;
    public final MutableStateFlow resultState;
    public final BrushHistory brushHistory;

    public Stack undoStack;
    public Stack redoStack;
    public String cutoutPath;

    public RemoveBackgroundEditorViewModel(ImageFiles imageFiles, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, ImageLoader controller) {
        super(context, apiService, imageFiles, subscriptionRepository);
        this.controller = controller;

        // Starts with every bitmap, path and result empty, ERASE as the brush mode and the save
        // popup hidden.
        this.uiState = StateFlowKt.MutableStateFlow(new EditorUiModel(null, null, null, null, null,
                BrushMode.ERASE, null, false, null));

        this.editingBitmapState = StateFlowKt.MutableStateFlow(null);
        this.progressState = StateFlowKt.MutableStateFlow(null);
        this.maskState = StateFlowKt.MutableStateFlow(null);
        this.resultState = StateFlowKt.MutableStateFlow(null);
        this.brushHistory = new BrushHistory();
    }

    /**
     * Retries compareAndSet with the value just read until no concurrent update slips in between,
     * leaving progress null.
     */
    public static final void clearProgress(RemoveBackgroundEditorViewModel _this) {
        do {
        } while (!_this.progressState.compareAndSet((ProgressState)_this.progressState.getValue(), null));
    }

    /**
     * Same retry loop as clearProgress, but leaves a new ProgressState(0) in place of null.
     */
    public static void resetProgress(RemoveBackgroundEditorViewModel _this) {
        MutableStateFlow progressState = _this.progressState;

        Object value;
        do {
            value = progressState.getValue();
        } while (!progressState.compareAndSet(value, new ProgressState(0)));
    }

    /**
     * resetStack picks which side starts empty: true gives a new undo stack plus this.redoStack,
     * and false gives this.undoStack plus a new redo stack. If the chosen field is null, an empty
     * Stack replaces it at the end.
     */
    public final EditorSnapshot buildSnapshot(boolean resetStack) {
        Stack undo;
        if (resetStack) {
            undo = new Stack();
        } else {
            undo = this.undoStack;
        }

        Stack redo;
        if (resetStack) {
            redo = this.redoStack;
        } else {
            redo = new Stack();
        }

        EditorUiModel uiModel = (EditorUiModel)this.uiState.getValue();
        String editingBitmapPath = uiModel.editingBitmapPath;
        // A null path becomes an empty string, so the snapshot holds no null paths; cropRect is
        // passed as is and may be null.
        if (editingBitmapPath == null) {
            editingBitmapPath = "";
        }

        EditorUiModel uiModel2 = (EditorUiModel)this.uiState.getValue();
        String maskBitmapPath = uiModel2.maskBitmapPath;
        if (maskBitmapPath == null) {
            maskBitmapPath = "";
        }

        return new EditorSnapshot(undo == null ? new Stack() : undo, redo == null ? new Stack() : redo,
                editingBitmapPath, maskBitmapPath, ((EditorUiModel)this.uiState.getValue()).cropRect);
    }

}
