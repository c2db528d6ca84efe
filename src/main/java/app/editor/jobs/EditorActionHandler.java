/*
 * Packs many editor callbacks into one Function1, chosen by handlerId. invoke casts its argument
 * to the type that id expects. It then either acts on the LayerEditorActivity directly, or passes
 * View arguments to onViewClick and LayerItem arguments to onLayerItemAction, which switch on the
 * same id again. The undo and redo branches move entries between the two stacks of the view
 * model's UndoRedoHistory. They replay the chosen state onto the preview, the layer controller and
 * the menus, then refresh the undo/redo buttons. handlerId is fixed at construction, so each
 * instance always takes the same branch.
 */
package app.editor.jobs;

import analytics.AnalyticsProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.binding2.SelectTierSheet;
import app.editor.layer3.LayerItem;
import app.editor.layers.BaseLayerState;
import app.editor.layers.ResizeLayerState;
import app.subscription.SaveResultNavigator;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import extensions.BooleanUtilsKt;

import kotlin.Pair;
import kotlin.Unit;


import java.util.Stack;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.MagicCutApplication;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.magiccut.util.SubscriptionCheckKt;
import ixvelio.app.magiccut.util.UndoRedoHistory;

/**
 * A wrong argument type for the id fails with a ClassCastException in invoke. Any id outside 0 to
 * 11 falls through invoke's default and then onViewClick's default, so it acts as redo.
 */
public final class EditorActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final int handlerId;

    public final LayerEditorActivity activity;

    public EditorActionHandler(LayerEditorActivity activity, int handlerId) {
        super(1);
        this.handlerId = handlerId;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (handlerId) {
            case 0:
                SaveGalleryState saveGalleryState = (SaveGalleryState) obj;
                Intrinsics.checkNotNullParameter(saveGalleryState, "it");
                activity.getClass();
                // The popup opens only while the flag is set; the flag is cleared below so the
                // same state is not shown again.
                if (saveGalleryState.shouldShowSaveImagePopup) {
                    SaveResultNavigator.open(activity, saveGalleryState.saveImageResult);
                    // The shared-preference save counter goes up only when the edited image is a
                    // sample image; for example, a stored 2 becomes 3.
                    if (BooleanUtilsKt.isTrue(activity.isSampleImage)) {
                        int count = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0) + 1;
                        MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", count).apply();
                    }
                    MutableStateFlow mutableStateFlow = activity.getViewModel().uiState;
                    Object value;
                    // Retries compareAndSet until no concurrent write slips in between read and
                    // write, so only the popup flag changes and the current saveImageResult is
                    // carried over.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, new SaveGalleryState(((SaveGalleryState) value).saveImageResult, false)));
                }
                return unit;
            case 1:
                EditorMenuBackgroundItem editorMenuBackgroundItem = (EditorMenuBackgroundItem) obj;
                Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "item");
                LayerEditorActivity.Companion.applyLayerUpdate(activity, activity.getBackgroundMenuItem(), editorMenuBackgroundItem, true, true);
                return unit;
            case 2:
                onViewClick((View) obj);
                return unit;
            case 3:
                // The argument here is a layer id, not a LayerItem; an id with no matching layer
                // is ignored.
                int layerId = ((Number) obj).intValue();
                LayerItem layerItem = activity.findLayerById(layerId);
                if (layerItem != null) {
                    // Passing true matches the other direct deletions in this class, while the
                    // undo and redo replays below pass false.
                    activity.deleteLayer(layerItem, true);
                }
                return unit;
            case 4:
                onLayerItemAction((LayerItem) obj);
                return unit;
            case 5:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "uri");
                activity.lifecycleTracker.getClass();
                String event0 = "TEMPLATE_EDITOR_CLICK_ADD_IMAGE";
                Bundle params0 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(event0, params0);
                // The picked image goes through background removal, and the outcome comes back
                // through pickImageLauncher.
                Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
                intent.setData(uri);
                activity.pickImageLauncher.launch(intent);
                return unit;
            case 6:
                onLayerItemAction((LayerItem) obj);
                return unit;
            case 7:
                onViewClick((View) obj);
                return unit;
            case 8:
                onViewClick((View) obj);
                return unit;
            case 9:
                onLayerItemAction((LayerItem) obj);
                return unit;
            case 10:
                onLayerItemAction((LayerItem) obj);
                return unit;
            case 11:
                onViewClick((View) obj);
                return unit;
            default:
                onViewClick((View) obj);
                return unit;
        }
    }

    /**
     * Reached from invoke for ids 2, 7, 8, 11 and any id outside 0 to 11; the default branch here
     * is redo.
     */
    public final void onViewClick(View view) {
        switch (handlerId) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                activity.onBackPressed();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(view, "view");
                // A selected view clears the editing state; otherwise the view's id is used as the
                // layer id to update.
                if (view.isSelected()) {
                    activity.clearEditingState();
                } else {
                    activity.updateLayerAsync(view.getId(), false);
                }
                break;
            case 8:
                Intrinsics.checkNotNullParameter(view, "it");
                // Id 5 falls to the default branch of EditorFinishAction.run, which launches
                // SaveLayerImageTask. The same action either runs at once or goes to the sheet
                // through DownloadRequest.
                EditorFinishAction saveAction = new EditorFinishAction(activity, 5);
                activity.lifecycleTracker.getClass();

                String event1 = "TEMPLATE_EDITOR_CLICK_SAVE";
                Bundle params1 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(event1, params1);

                // Without an active subscription, the download sheet is shown before saving.
                if (!SubscriptionCheckKt.isPremiumUserBlocking()) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    DownloadRequest callback = new DownloadRequest(activity, saveAction);
                    SelectTierSheet sheet = new SelectTierSheet();
                    // The sheet receives "layer_editor" under BUNDLE_SERVICE and is shown with the
                    // tag DownloadEnhanceImageFragment.
                    sheet.setArguments(BundleKt.bundleOf(new Pair("BUNDLE_SERVICE", "layer_editor")));
                    sheet.listener = callback;
                    sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment");
                    break;
                }
                saveAction.invoke();
                break;
            case 11:
                Intrinsics.checkNotNullParameter(view, "it");
                activity.lifecycleTracker.getClass();

                String event2 = "TEMPLATE_EDITOR_CLICK_UNDO";
                Bundle params2 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(event2, params2);

                UndoRedoHistory undoRedoHistory = activity.getViewModel().undoRedoHistory;
                // Undo reads the current state before moving the top undo entry to the redo stack,
                // while redo below reads it after its move; that order decides which state gets
                // replayed.
                UndoRedoLayerState undoRedoState = (UndoRedoLayerState) undoRedoHistory.getCurrentState();
                Stack<UndoRedoLayerState> undoStack = undoRedoHistory.undoStack;
                boolean isUndoStackNotEmpty = !undoStack.isEmpty();
                Stack<UndoRedoLayerState> redoStack = undoRedoHistory.redoStack;
                if (isUndoStackNotEmpty) {
                    redoStack.add(undoStack.pop());
                }
                // peek throws EmptyStackException when the redo stack is still empty at this
                // point.
                Intrinsics.checkNotNullExpressionValue(redoStack.peek(), "peek(...)");

                if (undoRedoState != null) {
                    if (undoRedoState instanceof ResizeLayerState) {
                        ResizeLayerState resizeLayerState = (ResizeLayerState) undoRedoState;
                        Object creator = ResizeActivity.ResizeResult.CREATOR;
                        ResizeActivity.ResizeResult resizeResult = resizeLayerState.resizeResult;
                        // Undoing a resize reapplies the recorded ratio with the opposite fit
                        // type: "FILL" becomes "FIT", and any other value becomes "FILL".
                        activity.onResizeResult(new ResizeActivity.ResizeResult(resizeResult.getRatioItem(), resizeResult.getAspectRatio(), Intrinsics.areEqual(resizeResult.getResizeType(), "FILL") ? "FIT" : "FILL"));
                    } else if (undoRedoState instanceof BaseLayerState) {
                        BaseLayerState baseLayerState = (BaseLayerState) undoRedoState;
                        LayerItem layerItem = baseLayerState.item;
                        LayerItem layerItem1 = baseLayerState.extraItem;
                        // Undo reverses each kind by ordinal. Kind 0 deletes the recorded item and
                        // kind 1 re-adds it at its stored index. Kinds 2 to 7 apply the properties
                        // of extraItem, and do nothing when it is null.
                        switch (baseLayerState.stack.ordinal()) {
                            case 0:
                                activity.deleteLayer(layerItem, false);
                                break;
                            case 1:
                                activity.getPreviewView().addLayer(layerItem);
                                activity.getLayerController().insert(layerItem, baseLayerState.index);
                                activity.updatePreviewLayers();
                                // The layer is added to the preview first, then inserted into the
                                // controller at the saved index, and only then are the preview
                                // layers refreshed and the layer updated.
                                activity.updateLayerAsync(layerItem.getLayerId(), true);
                                break;
                            case 2:
                                if (layerItem1 != null) {
                                    LayerEditorActivity.Companion.applyLayerUpdate(activity, null, layerItem1, false, true);
                                    break;
                                }
                                break;
                            case 3:
                                if (layerItem1 != null) {
                                    activity.getPreviewView().applyTransform(layerItem1.getLayerId(), layerItem1.getTransformInfo());
                                    break;
                                }
                                break;
                            case 4:
                                if (layerItem1 != null) {
                                    LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem1.getLayerId(), null, Boolean.valueOf(layerItem1.isShow()), null, null);
                                    break;
                                }
                                break;
                            case 5:
                                if (layerItem1 != null) {
                                    LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem1.getLayerId(), Boolean.valueOf(layerItem1.isLocked()), null, null, null);
                                    // Lock, shadow and outline changes also reset the menu
                                    // visibility with the same flags (true, false, false, false).
                                    LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                    break;
                                }
                                break;
                            case 6:
                                if (layerItem1 != null) {
                                    LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem1.getLayerId(), null, null, layerItem1.getShadow(), null);
                                    LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                    break;
                                }
                                break;
                            case 7:
                                if (layerItem1 != null) {
                                    LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem1.getLayerId(), null, null, null, layerItem1.getOutline());
                                    LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                    break;
                                }
                                break;
                        }
                    }
                    // The buttons are refreshed only when a state was found; with no current
                    // state, only the stack move happens.
                    activity.updateUndoRedoButtons();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                activity.lifecycleTracker.getClass();

                String event3 = "TEMPLATE_EDITOR_CLICK_REDO";
                Bundle params3 = new Bundle();
                AnalyticsProvider.getInstance().logEvent(event3, params3);

                // Redo mirrors undo, but it pops the redo stack onto the undo stack before reading
                // the current state and replays item instead of extraItem.
                UndoRedoHistory undoRedoHistory2 = activity.getViewModel().undoRedoHistory;
                Stack<UndoRedoLayerState> redoStack2 = undoRedoHistory2.redoStack;
                boolean isRedoStackNotEmpty = !redoStack2.isEmpty();
                Stack<UndoRedoLayerState> undoStack2 = undoRedoHistory2.undoStack;
                if (isRedoStackNotEmpty) {
                    undoStack2.add(redoStack2.pop());
                }
                // peek throws EmptyStackException if the undo stack is empty after the move, for
                // example when both stacks started empty.
                Intrinsics.checkNotNullExpressionValue(undoStack2.peek(), "peek(...)");
                UndoRedoLayerState undoRedoState2 = (UndoRedoLayerState) undoRedoHistory2.getCurrentState();
                if (undoRedoState2 != null) {
                    if (undoRedoState2 instanceof ResizeLayerState) {
                        // A redone resize reapplies the recorded result unchanged, with no flip of
                        // the fit type.
                        activity.onResizeResult(((ResizeLayerState) undoRedoState2).resizeResult);
                    } else if (undoRedoState2 instanceof BaseLayerState) {
                        BaseLayerState baseLayerState2 = (BaseLayerState) undoRedoState2;
                        LayerItem layerItem2 = baseLayerState2.item;
                        // The ordinal meanings are swapped compared with undo: kind 0 re-adds the
                        // item at its index and kind 1 deletes it.
                        switch (baseLayerState2.stack.ordinal()) {
                            case 0:
                                activity.getPreviewView().addLayer(layerItem2);
                                activity.getLayerController().insert(layerItem2, baseLayerState2.index);
                                activity.updatePreviewLayers();
                                activity.updateLayerAsync(layerItem2.getLayerId(), true);
                                break;
                            case 1:
                                activity.deleteLayer(layerItem2, false);
                                break;
                            case 2:
                                LayerEditorActivity.Companion.applyLayerUpdate(activity, null, layerItem2, false, true);
                                break;
                            case 3:
                                activity.getPreviewView().applyTransform(layerItem2.getLayerId(), layerItem2.getTransformInfo());
                                break;
                            case 4:
                                LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem2.getLayerId(), null, Boolean.valueOf(layerItem2.isShow()), null, null);
                                break;
                            case 5:
                                LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem2.getLayerId(), Boolean.valueOf(layerItem2.isLocked()), null, null, null);
                                LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                break;
                            case 6:
                                LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem2.getLayerId(), null, null, layerItem2.getShadow(), null);
                                LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                break;
                            case 7:
                                LayerEditorActivity.Companion.updateLayerProperties(activity, layerItem2.getLayerId(), null, null, null, layerItem2.getOutline());
                                LayerEditorActivity.Companion.updateMenuVisibility(activity, true, false, false, false);
                                break;
                        }
                    }
                    activity.updateUndoRedoButtons();
                    break;
                }
                break;
        }
    }

    /**
     * Reached from invoke for ids 4, 6, 9 and 10; only 4 deletes the layer, the rest update it
     * asynchronously with false.
     */
    public final void onLayerItemAction(LayerItem layerItem) {
        switch (handlerId) {
            case 4:
                Intrinsics.checkNotNullParameter(layerItem, "it");
                activity.deleteLayer(layerItem, true);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(layerItem, "it");
                activity.updateLayerAsync(layerItem.getLayerId(), false);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(layerItem, "it");
                activity.updateLayerAsync(layerItem.getLayerId(), false);
                break;
            default:
                Intrinsics.checkNotNullParameter(layerItem, "layerItem");
                activity.updateLayerAsync(layerItem.getLayerId(), false);
                break;
        }
    }
}
