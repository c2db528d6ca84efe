/*
 * Continuation frame for SubscriptionRepository.loadSubscriptionState; resuming keeps the incoming
 * result, flags the sign bit of stateBits to show the frame is being resumed, then calls that
 * method again passing this frame.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.repository.SubscriptionRepository;

public final class SubscriptionStateContinuation extends ContinuationImpl {
   public final SubscriptionRepository repository;
   public SubscriptionRepository savedRepository;
   public Object result;
   public int stateBits;

   public SubscriptionStateContinuation(SubscriptionRepository repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.repository.loadSubscriptionState(this);
   }
}
