/*
 * Saves the state of LayerBackgroundView.drawBackground between suspensions. The canvas and
 * transform info are kept as locals that must survive a suspension, and label records the resume
 * point. When resumed, it stores the incoming value and calls drawBackground again with itself.
 */
package app.editor.layer;

import android.graphics.Canvas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBackgroundView;

public final class BackgroundLayerContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Canvas canvas;

    public LayerTransformInfo transformInfo;

    public final LayerBackgroundView view;

    public BackgroundLayerContinuation(LayerBackgroundView view, Continuation continuation) {
        super(continuation);
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        // The resumed value reaches drawBackground through the result field rather than through
        // the null first argument.
        return this.view.drawBackground(null, this);
    }
}
