/*
 * Saves the state of LayerLayout.drawLayers between suspensions. The bitmap, canvas and the
 * iterator over the layers are kept, so a resumed call continues the loop where it stopped.
 * Resuming stores the value and calls drawLayers again with this object.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

public final class LayerListDrawContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public Bitmap bitmap;

    /**
     * Holds the loop's position, so layers drawn before the suspension are not drawn a second
     * time.
     */
    public Iterator iterator;

    public Canvas canvas;

    public final LayerLayout layout;

    public LayerListDrawContinuation(LayerLayout layerLayout, Continuation continuation) {
        super(continuation);
        this.layout = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.layout.drawLayers(null, this);
    }
}
