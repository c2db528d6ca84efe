package app.image;

import e3.FlowEmitter;
import gh.Continuation;
import ih.ContinuationImpl;

public final class ProductQueryContinuation extends ContinuationImpl {
   public final FlowEmitter source;
   public Object result;
   public int stateBits;

   public ProductQueryContinuation(FlowEmitter source, Continuation continuation) {
      super(continuation);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this frame as resuming before emit is re-entered with it.
      this.stateBits |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
