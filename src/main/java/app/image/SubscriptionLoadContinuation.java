/*
 * Continuation frame for SubscriptionRepository.refreshSubscriptions: each resume saves the
 * result, sets the sign bit of stateBits so the method sees a resuming frame, and re-enters it
 * with this object.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.repository.SubscriptionRepository;

public final class SubscriptionLoadContinuation extends ContinuationImpl {
   public final SubscriptionRepository repository;
   public SubscriptionRepository savedRepository;
   public Object result;
   public int stateBits;

   public SubscriptionLoadContinuation(SubscriptionRepository repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.repository.refreshSubscriptions(this);
   }
}
