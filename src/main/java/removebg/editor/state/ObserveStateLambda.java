/*
 * Turns each emission into a separate coroutine launched with launchWhenStarted on the fragment's
 * view lifecycle scope. The body itself returns at once, and the UI work waits until that
 * lifecycle is at least STARTED. SetErrorMessageAction receives the message id or null, and
 * DismissBlockingViewLambda receives only the fragment.
 */
package removebg.editor.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.progress.ProgressState;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Maps each progress value to UI work started on the view lifecycle's scope. A non-null value shows its message;
 * null dismisses the blocking view.
 */
public final class ObserveStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public final CoroutineScope scope;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ObserveStateLambda(final CoroutineScope scope, final RemoveBackgroundMainEditorFragment fragment, final Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ObserveStateLambda) create((ProgressState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The scope and fragment are carried over to every new instance, and the emitted value
        // goes into L$0.
        ObserveStateLambda lambda = new ObserveStateLambda(scope, fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ProgressState it = (ProgressState) L$0;
        // Stays null only when the state was null, and then selects the dismiss branch below.
        Unit handled = null;
        if (it != null) {
            // A message id of zero means there is no message to show.
            Integer messageId = it.messageId != 0 ? Integer.valueOf(it.messageId) : null;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            // getViewLifecycleOwner() is called on each emission, and it throws if the fragment
            // has no view at that moment.
            LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()).launchWhenStarted((Function2) (new SetErrorMessageAction(messageId, fragment, (Continuation) null)));
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()).launchWhenStarted((Function2) (new DismissBlockingViewLambda(this.fragment, (Continuation) null)));
        }

        return Unit.INSTANCE;
    }
}
