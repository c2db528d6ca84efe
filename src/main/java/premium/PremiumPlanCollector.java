/*
 * A coroutine body that, when run in a scope, starts three child coroutines for the premium plan
 * screen, each given the activity and the third also given the observed crop output. create copies
 * the captured activity and output into a fresh instance and stores the scope it receives.
 * invokeSuspend then reads that stored scope, so invocation has to pass through create first, as
 * invoke does.
 */
package premium;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

public final class PremiumPlanCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlanActivity activity;
    public final CropImageObserveOutput observeOutput;
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so it must already hold the
     * scope when invokeSuspend runs.
     */
    public Object scope;

    public PremiumPlanCollector(Continuation continuation, CropImageObserveOutput cropImageObserveOutput, PremiumPlanActivity premiumPlanActivity) {
        super(2, continuation);
        this.activity = premiumPlanActivity;
        this.observeOutput = cropImageObserveOutput;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumPlanCollector premiumPlanCollector = new PremiumPlanCollector(continuation, this.observeOutput, this.activity);
        premiumPlanCollector.scope = obj;
        return premiumPlanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built for every call rather than reusing this one, so each call's
        // scope stays with its own instance.
        PremiumPlanCollector premiumPlanCollector = (PremiumPlanCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        premiumPlanCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Start the three collectors of the screen in the given scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectUiState(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPurchaseResult(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPlanSelection(null, this.observeOutput, this.activity));
        // launch does not suspend, so the body finishes at once and returns Unit. The three
        // children keep running in the scope on their own.
        return unit;
    }
}
