/*
 * Saves the state of LayerRenderer.render between suspensions. The canvas, bitmap and a renderer
 * reference are kept. When resumed, it records the incoming value in result and calls render
 * again, passing itself.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerRenderContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Canvas canvas;

    public Bitmap bitmap;

    public LayerRenderer savedRenderer;

    public final LayerRenderer renderer;

    public LayerRenderContinuation(LayerRenderer layerRenderer, Continuation continuation) {
        super(continuation);
        this.renderer = layerRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        // The null first argument is not the resumed value; that arrives through result.
        return this.renderer.render(null, this);
    }
}
