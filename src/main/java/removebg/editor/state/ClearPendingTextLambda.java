/*
 * Clears the editor view model's maskState whenever a non-null String is emitted; the string's
 * content is never read, only whether it is null. Each emission gets its own instance through
 * create, which stores the value in L$0 before invokeSuspend runs.
 */
package removebg.editor.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ClearPendingTextLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object L$0;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ClearPendingTextLambda(final RemoveBackgroundMainEditorFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once; nothing in it suspends, so Unit is always returned.
        return ((ClearPendingTextLambda) create((String) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        ClearPendingTextLambda lambda = new ClearPendingTextLambda(fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        String it = (String) L$0;
        // A null emission leaves maskState as it is, and the call just returns Unit.
        if (it != null) {
            MutableStateFlow maskState = this.fragment.getViewModel().maskState;

            // Retries until compareAndSet accepts null for the value just read.
            while (true) {
                Object current = maskState.getValue();
                if (maskState.compareAndSet(current, null)) {
                    break;
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
