/*
 * Coroutine body that launches a DelayedSyncAction, built from the stored delay and view model, as
 * a child of the scope it receives, then returns at once. It does not wait for the action. create
 * copies the delay and owner into a fresh instance and stores the scope in L$0, and invoke then
 * runs that instance.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DelayedSyncCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back.
     */
    public Object L$0;

    public final long delayMillis;

    public final SubscriptionViewModel owner;

    public DelayedSyncCoroutine(long delayMillis, SubscriptionViewModel subscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.owner = subscriptionViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        DelayedSyncCoroutine coroutine = (DelayedSyncCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DelayedSyncCoroutine coroutine = new DelayedSyncCoroutine(delayMillis, owner, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it instead of launching.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // A job launched in the received scope is cancelled together with that scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSyncAction(delayMillis, owner));
        return Unit.INSTANCE;
    }
}
