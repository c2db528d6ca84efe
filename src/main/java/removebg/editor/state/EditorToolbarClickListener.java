/*
 * Routes the editor toolbar's buttons through one click listener, choosing behavior by the id
 * given at construction: 0 defers to the fragment, 1 finishes editing, 2 resets, 3 crops, 4 undoes
 * and any higher id redoes. Undo and redo work on two levels: the brush view's own stacks are used
 * first, and only when the relevant one is empty does the code fall back to EditorSnapshot entries
 * in the view model's BrushHistory. Every branch other than 0 logs a named analytics event.
 */
package removebg.editor.state;

import android.os.Bundle;
import android.view.View;

import app.binding.EditorBinding;

import crop.CropUiState;
import shared.SharedViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import analytics.AnalyticsProvider;

import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class EditorToolbarClickListener implements View.OnClickListener {

    public final int actionId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorToolbarClickListener(RemoveBackgroundMainEditorFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // Each branch repeats this check, so a listener built with a null fragment throws
                // on the first click.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.handleToolbarClick();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");

                Bundle params = new Bundle();
                // The done event is logged before the history check, so it fires whether or not
                // anything is applied.
                AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_DONE", params);

                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Done with any pending change, either a stroke in the brush view or a saved
                // snapshot, first asks the brush panel for the bitmap. EditorActionHandler id 3
                // then applies it with ApplyBitmapTask. With no history at all, finish() is called
                // on requireActivity() right away.
                if (!((BrushImageView)binding.editorView.binding.brushImageView).undoStack.isEmpty()
                    || !fragment.getViewModel().brushHistory.undoStack.isEmpty()) {
                    EditorBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        EditorActionHandler handler = new EditorActionHandler(fragment, 3);
                        binding2.editorView.exportMask(handler);
                } else {
                    fragment.requireActivity().finish();
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");

                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Reset empties both brush stacks, redraws, and notifies the listener with the
                // now-empty stacks; it leaves the view model's BrushHistory as it is.
                BrushImageView brushView = (BrushImageView)binding.editorView.binding.brushImageView;
                brushView.undoStack.clear();
                brushView.redoStack.clear();
                brushView.invalidate();
                // onHistoryChanged may be null when nothing listens; otherwise it receives the
                // live stacks themselves.
                Function2 listener = brushView.onHistoryChanged;
                if (listener != null) {
                    listener.invoke(brushView.undoStack, brushView.redoStack);
                }

                // The crop state is reloaded from its stored paths only when both are set; if
                // either is null the strokes are still cleared but the image is not reloaded.
                SharedViewModel cropViewModel = fragment.getStateViewModel();
                MutableStateFlow uiState = cropViewModel.uiState;
                String bitmapPath = ((CropUiState)uiState.getValue()).bitmapPath;
                String maskPath = ((CropUiState)uiState.getValue()).maskPath;
                if (bitmapPath != null && maskPath != null) {
                    cropViewModel.reload(bitmapPath, maskPath, null, true);
                }

                Bundle params = new Bundle();
                AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_RESET", params);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Crop exports the current mask first; id 4 sends the result down the handler's
                // default path, ApplyMaskTask.
                EditorActionHandler handler = new EditorActionHandler(fragment, 4);
                binding.editorView.exportMask(handler);

                Bundle params = new Bundle();
                AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_CROP", params);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");

                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // With no brush stroke to undo, a snapshot of the current state is built before
                // history is checked; if BrushHistory's undo stack is empty, that snapshot is
                // dropped and nothing changes.
                if (((BrushImageView)binding.editorView.binding.brushImageView).undoStack.isEmpty()) {
                    RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
                    EditorSnapshot current = viewModel.buildSnapshot(true);

                    BrushHistory history = viewModel.brushHistory;
                    history.getClass();
                    EditorSnapshot snapshot;
                    // Popping the previous snapshot and pushing the current one onto redo keeps
                    // the two stacks paired. Example: undo holds [A] and the current state is C;
                    // afterwards undo is empty, redo ends with C, and A is restored.
                    if (history.undoStack.isEmpty()) {
                        snapshot = null;
                    } else {
                        snapshot = (EditorSnapshot) history.undoStack.pop();
                        history.redoStack.add(current);
                    }

                    if (snapshot != null) {
                        fragment.restoreSnapshot(snapshot);
                    }
                } else {
                    EditorBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    BrushImageView brushView = (BrushImageView)binding5.editorView.binding.brushImageView;
                    // move the last brush action onto the redo stack
                    if (!brushView.undoStack.isEmpty()) {
                        brushView.redoStack.add(brushView.undoStack.pop());
                        brushView.invalidate();
                        Function2 listener = brushView.onHistoryChanged;
                        if (listener != null) {
                            listener.invoke(brushView.undoStack, brushView.redoStack);
                        }
                    }
                }

                Bundle params = new Bundle();
                AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_UNDO", params);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Redo mirrors undo: the brush view's redo stack is used when it is non-empty;
                // otherwise a snapshot from buildSnapshot(false) goes onto BrushHistory's undo
                // stack and the popped redo snapshot is restored.
                if (((BrushImageView)binding.editorView.binding.brushImageView).redoStack.isEmpty()) {

                    RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
                    EditorSnapshot current = viewModel.buildSnapshot(false);

                    BrushHistory brushHistory = viewModel.brushHistory;
                    brushHistory.getClass();
                    Stack redoStack = brushHistory.redoStack;
                    EditorSnapshot snapshot;
                    if (redoStack.isEmpty()) {
                        snapshot = null;
                    } else {
                        snapshot = (EditorSnapshot) redoStack.pop();
                        brushHistory.undoStack.add(current);
                    }

                    if (snapshot != null) {
                        fragment.restoreSnapshot(snapshot);
                    }

                } else {
                    EditorBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    BrushImageView brushView = (BrushImageView)binding8.editorView.binding.brushImageView;
                    // move the last undone brush action back onto the undo stack
                    if (!brushView.redoStack.isEmpty()) {
                        brushView.undoStack.add(brushView.redoStack.pop());
                        brushView.invalidate();
                        Function2 listener = brushView.onHistoryChanged;
                        if (listener != null) {
                            listener.invoke(brushView.undoStack, brushView.redoStack);
                        }
                    }
                }

                Bundle params = new Bundle();
                AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_REDO", params);
                break;
            }
        }
    }
}
