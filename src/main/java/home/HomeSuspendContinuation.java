package home;

import flow.FlowEmitter;

/**
 * Continuation for FlowEmitter.emit. When resumed, it stores the result and calls emit again with
 * itself.
 */
public final class HomeSuspendContinuation extends ih.c_2 {
    public int label;
    public Object result;
    public final FlowEmitter this$0;

    public HomeSuspendContinuation(FlowEmitter flowEmitter, gh.e_2 continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override // ih.c_2
    public final Object p(Object obj) {
        // The result is stored before re-entering emit so that the resumed call can read it from
        // this object.
        this.result = obj;
        // Sign bit flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
