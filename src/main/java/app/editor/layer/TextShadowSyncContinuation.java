/*
 * Runs the coroutine body that TextLayerEditView.setData launches: it applies the text item's
 * shadow and then its outline to the view. create builds a fresh instance with the same view and
 * item, and invoke creates one and runs it at once with Unit. The body has no suspension point, so
 * it finishes in one step.
 */
package app.editor.layer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.editor.layer2.LayerWrapperView;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

public final class TextShadowSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditorMenuTextItem item;

    public final TextLayerEditView view;

    public TextShadowSyncContinuation(TextLayerEditView textLayerEditView, EditorMenuTextItem editorMenuTextItem, Continuation continuation) {
        super(2, continuation);
        this.view = textLayerEditView;
        this.item = editorMenuTextItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver object is not used; only the continuation is passed on to create.
        return ((TextShadowSyncContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextShadowSyncContinuation(this.view, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows it before any view property is
        // changed.
        ResultKt.throwOnFailure(obj);
        EditorMenuTextItem editorMenuTextItem = this.item;
        LayerShadow layerShadow = editorMenuTextItem.getShadow();
        LayerWrapperView layerWrapperView = this.view;
        // The shadow is read from the item at run time, so it is the value the item holds when the
        // coroutine runs, not when setData launched it.
        layerWrapperView.setShadow(layerShadow);
        layerWrapperView.setOutline(editorMenuTextItem.getOutline());
        return Unit.INSTANCE;
    }
}
