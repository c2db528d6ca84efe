/*
 * A continuation for a suspended emit call on a FlowCollector. When resumed, it stores the result
 * and calls emit(null, this) again, so the suspended code can continue from the state kept in
 * label.
 */
package home;

import kotlinx.coroutines.flow.FlowCollector;

public final class HomeSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollector this$0;

    public HomeSuspendContinuation(FlowCollector flowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept so the re-entered emit can read the value the suspension produced.
        this.result = obj;
        // Sign bit flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
