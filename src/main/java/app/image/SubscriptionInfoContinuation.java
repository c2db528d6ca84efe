package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.repository.SubscriptionRepository;

public final class SubscriptionInfoContinuation extends ContinuationImpl {
    public final SubscriptionRepository repository;
    public String key;
    public SubscriptionRepository savedRepository;
    public Object lastResult;
    public int stateBits;

    public SubscriptionInfoContinuation(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit marks this frame as resuming before queryPurchases is
        // re-entered with it and a null first argument.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.queryPurchases(null, this);
    }
}
