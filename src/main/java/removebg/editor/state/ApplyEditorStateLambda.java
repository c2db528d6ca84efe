/*
 * Applies one EditorStateUpdate to the fragment's editor view model. It stores the update's
 * progress first, then copies a non-null cutoutPath. After that exactly one of three paths runs:
 * pushHistory saves an undo snapshot and swaps in a new bitmap and mask, resetHistory empties both
 * histories and loads new images, and otherwise the bitmap, mask, URI and bounds are applied one
 * at a time. Both history paths end by writing a copy of the current update back to updateFlow.
 * Each state flow write uses a read-then-compareAndSet loop, so a value changed in between is read
 * again rather than overwritten.
 */
package removebg.editor.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import app.binding.EditorBinding;
import app.editing.EditorStateUpdate;
import app.progress.ProgressState;
import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import java.util.Stack;

public final class ApplyEditorStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ApplyEditorStateLambda(final RemoveBackgroundMainEditorFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the update and runs it at once; nothing in the body
        // suspends, so the call returns Unit once the update is applied.
        return ((ApplyEditorStateLambda) create((EditorStateUpdate) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Each call gets its own instance and its own L$0, so one update never sees another's
        // value.
        ApplyEditorStateLambda lambda = new ApplyEditorStateLambda(fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        EditorStateUpdate update = (EditorStateUpdate) L$0;
        MutableStateFlow progressFlow = this.fragment.getViewModel().progressState;
        // The progress is written even when null, replacing whatever the flow held.
        ProgressState progress = update.progress;

        // Each pass re-reads the current value and retries until compareAndSet accepts the replacement.
        while (true) {
            Object currentProgress = progressFlow.getValue();
            if (progressFlow.compareAndSet(currentProgress, progress)) {
                // A null cutoutPath leaves the stored path unchanged rather than clearing it.
                String cutoutPath = update.cutoutPath;
                if (cutoutPath != null) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    // getClass() throws NullPointerException here if the view model is null,
                    // before the field is written.
                    viewModel.getClass();
                    viewModel.cutoutPath = cutoutPath;
                }

                // pushHistory is checked before resetHistory and returns, so when both flags are
                // set only the push path runs.
                if (update.pushHistory) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    Bitmap bitmap = update.bitmap;
                    Bitmap mask = update.mask;
                    String bitmapKey = update.bitmapKey;
                    String maskKey = update.maskKey;
                    Rect bounds = update.bounds;
                    viewModel.getClass();
                    // Without both a bitmap and a mask, no snapshot is pushed and uiState is left
                    // as is, but updateFlow is still rewritten below.
                    if (bitmap != null && mask != null) {
                        // The snapshot is taken before uiState changes below; moving it after the
                        // copy would take it after the new bitmap and mask are in place.
                        EditorSnapshot snapshot = viewModel.buildSnapshot(false);
                        BrushHistory history = viewModel.brushHistory;
                        history.getClass();
                        // Pushing a new entry clears the redo stack, so anything undone earlier
                        // can no longer be redone.
                        history.undoStack.add(snapshot);
                        history.redoStack.clear();
                        viewModel.undoStack = null;
                        viewModel.redoStack = null;
                        MutableStateFlow uiState = viewModel.uiState;

                        while (true) {
                            Object current = uiState.getValue();
                            // Passes the update's bitmap, mask, bounds and both keys into
                            // EditorUiModel.copy, with null for the remaining two arguments.
                            if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, bitmap, mask, bounds, bitmapKey, maskKey, null, (Uri) null, 480))) {
                                break;
                            }
                        }
                    }

                    // This runs whether or not a snapshot was pushed.
                    MutableStateFlow updateFlow = this.fragment.getStateViewModel().updateFlow;

                    while (true) {
                        Object current = updateFlow.getValue();
                        // Writes back a copy of the update currently in the flow, not of the one
                        // being applied, with false for both boolean arguments, and returns once
                        // compareAndSet accepts it.
                        if (updateFlow.compareAndSet(current, EditorStateUpdate.copy$default((EditorStateUpdate) current, null, null, null, null, null, null, null, null, false, false, null, 1535))) {
                            return Unit.INSTANCE;
                        }
                    }
                }

                // Unlike the push path, this one does not check bitmap or mask for null before
                // writing them to uiState.
                if (update.resetHistory) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    Bitmap bitmap = update.bitmap;
                    String bitmapKey = update.bitmapKey;
                    Bitmap mask = update.mask;
                    String maskKey = update.maskKey;
                    BrushHistory history = viewModel.brushHistory;
                    // Both history stacks are emptied rather than snapshotted, so nothing from
                    // before the reset can be undone or redone.
                    history.undoStack.clear();
                    history.redoStack.clear();
                    viewModel.undoStack = null;
                    viewModel.redoStack = null;
                    MutableStateFlow uiState = viewModel.uiState;

                    while (true) {
                        Object current = uiState.getValue();
                        // Bounds are passed as null here instead of the update's bounds.
                        if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, bitmap, mask, (Rect) null, bitmapKey, maskKey, null, (Uri) null, 480))) {
                            break;
                        }
                    }

                    // The editor view gets new empty stacks only while the binding and its
                    // editorView exist; otherwise this step is skipped and the view model is still
                    // reset.
                    EditorBinding binding = this.fragment.binding;
                    if (binding != null) {
                        RemoveBackgroundEditorView editorView = binding.editorView;
                        if (editorView != null) {
                            editorView.setUndoRedoStacks(new Stack(), new Stack());
                        }
                    }

                    MutableStateFlow updateFlow = this.fragment.getStateViewModel().updateFlow;

                    while (true) {
                        Object current = updateFlow.getValue();
                        // Same write-back as the push path, with a different trailing argument to
                        // copy$default.
                        if (updateFlow.compareAndSet(current, EditorStateUpdate.copy$default((EditorStateUpdate) current, null, null, null, null, null, null, null, null, false, false, null, 1791))) {
                            return Unit.INSTANCE;
                        }
                    }
                }

                // Neither history flag is set, so the bitmap, mask and URI are each applied only
                // when non-null, in that order, each through its own compareAndSet loop.
                Bitmap bitmap = update.bitmap;
                if (bitmap != null) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    String bitmapKey = update.bitmapKey;
                    viewModel.getClass();
                    MutableStateFlow uiState = viewModel.uiState;

                    while (true) {
                        Object current = uiState.getValue();
                        // Passes the bitmap and its key, with the mask argument as null.
                        if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, bitmap, (Bitmap) null, (Rect) null, bitmapKey, (String) null, null, (Uri) null, 502))) {
                            break;
                        }
                    }
                }

                Bitmap mask = update.mask;
                if (mask != null) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    String maskKey = update.maskKey;
                    viewModel.getClass();
                    MutableStateFlow uiState = viewModel.uiState;

                    while (true) {
                        Object current = uiState.getValue();
                        // Passes the mask and its key, with the bitmap argument as null.
                        if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, (Bitmap) null, mask, (Rect) null, (String) null, maskKey, null, (Uri) null, 493))) {
                            break;
                        }
                    }
                }

                if (update.uri != null) {
                    RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                    Uri uri = update.uri;
                    MutableStateFlow uiState = viewModel.uiState;

                    while (true) {
                        Object current = uiState.getValue();
                        if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, (Bitmap) null, (Bitmap) null, (Rect) null, (String) null, (String) null, null, uri, 255))) {
                            break;
                        }
                    }
                }

                // Bounds are always applied on this path, even when null, and this write ends the
                // call.
                RemoveBackgroundEditorViewModel viewModel = this.fragment.getViewModel();
                Rect bounds = update.bounds;
                MutableStateFlow uiState = viewModel.uiState;

                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, EditorUiModel.copy((EditorUiModel) current, (Bitmap) null, (Bitmap) null, bounds, (String) null, (String) null, null, (Uri) null, 507))) {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
