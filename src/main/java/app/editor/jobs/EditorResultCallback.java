/*
 * Receives activity results for the editor and handles them by callbackId. Id 0 runs the
 * activity's pending mainState action after a successful result. Any other id reads a
 * RemovingImageData parcel from the "data" extra, converts it for the current aspect ratio and
 * adds it as an image layer. onActivityResult sends both cases to handleResult, which does the
 * actual switch.
 */
package app.editor.jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.drag.TemplateItemConverters;
import ixvelio.app.magiccut.data.template.Concept;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback to handle activity results for the editor.
 */
public final class EditorResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * Only 0 is treated specially; every other value takes the image-layer branch.
     */
    public final int callbackId;

    // Activity associated with this callback
    public final LayerEditorActivity activity;

    /**
     * Constructor for creating an EditorResultCallback.
     * @param activity The LayerEditorActivity associated with this callback.
     */
    public EditorResultCallback(LayerEditorActivity activity, int id) {
        this.callbackId = id;
        this.activity = activity;
    }

    public final void handleResult(ActivityResult activityResult) {
        switch (callbackId) {
            case 0:
                // The pending action runs and is cleared only on
                // success. After a cancel it stays set for the next result.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Function0 callback = activity.mainState;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Cleared after invoking so that a later successful result does not run the
                    // same action twice.
                    activity.mainState = null;
                }
                break;
            // This branch does not check the result code: any result that carries intent data with
            // a "data" parcel adds a layer.
            default:
                Intent intent = activityResult.getData();
                if (intent != null) {
                    RemovingImageData removingImageData = (RemovingImageData) intent.getParcelableExtra("data");
                    if (removingImageData != null) {
                        AspectRatio aspectRatio = activity.aspectRatio;
                        // aspectRatio must be set before a result arrives; otherwise this throws
                        // UninitializedPropertyAccessException instead of adding the layer.
                        if (aspectRatio == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("aspectRatio");
                            throw null;
                        }
                        Concept layerItem = TemplateItemConverters.toConcept(removingImageData, aspectRatio);
                        // The converted concept is added with both flags true.
                        LayerEditorActivity.Companion.addImageLayer(activity, layerItem, true, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Both branches do the same thing; handleResult does its own switch on callbackId.
        switch (callbackId) {
            case 0:
                handleResult(result);
                break;
            default:
                handleResult(result);
                break;
        }
    }
}
