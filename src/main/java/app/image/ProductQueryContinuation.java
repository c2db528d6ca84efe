/*
 * Continuation frame for a suspending emit on the held FlowCollector: on resume it stores the
 * result, sets the sign bit of stateBits to mark resumption and calls emit again with a null value
 * and itself.
 */
package app.image;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductQueryContinuation extends ContinuationImpl {
   public final FlowCollector source;
   public Object result;
   public int stateBits;

   public ProductQueryContinuation(FlowCollector source, Continuation continuation) {
      super(continuation);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
