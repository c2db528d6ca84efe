/*
 * A two-argument suspend lambda that, given a CoroutineScope, launches a ConfigObserver for the
 * owning activity in that scope and returns at once. invoke builds a fresh copy through create,
 * which stores the scope, and then runs that copy's body. The body starts a child coroutine and
 * does not wait for it.
 */
package app.subscription;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ConfigObserverLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseActivity owner;
  public Object scope;

  public ConfigObserverLauncher(BaseActivity activity, Continuation continuation) {
    super(2, continuation);
    this.owner = activity;
  }

  @Override
  public final Object invoke(Object coroutineScope, Object object) {
    // create is used so each call gets its own instance holding that call's scope; this instance's
    // scope field is left untouched.
    ConfigObserverLauncher continuation = (ConfigObserverLauncher) create(
        (CoroutineScope) coroutineScope, (Continuation) object);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    ConfigObserverLauncher continuation2 = new ConfigObserverLauncher(owner, continuation);
    continuation2.scope = object;
    return continuation2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed result passed in is rethrown before anything is launched.
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    // launch returns without waiting, so invokeSuspend finishes immediately with Unit while the
    // observer runs in the scope.
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new ConfigObserver(owner));
    return Unit.INSTANCE;
  }
}
