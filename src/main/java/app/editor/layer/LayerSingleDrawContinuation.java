/*
 * Saves the state of LayerLayout.renderLayers between suspensions. It keeps the layer iterator,
 * the canvas and the bitmap, so iteration can continue after a resume. Resuming stores the value
 * and calls renderLayers again with only this continuation.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

public final class LayerSingleDrawContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    /**
     * Keeps the loop's position across a suspension, so rendering continues from the next layer.
     */
    public Iterator iterator;

    public Canvas canvas;

    public Bitmap bitmap;

    public final LayerLayout layout;

    public LayerSingleDrawContinuation(LayerLayout layerLayout, Continuation continuation) {
        super(continuation);
        this.layout = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.layout.renderLayers(this);
    }
}
