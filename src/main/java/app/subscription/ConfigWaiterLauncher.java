/*
 * A suspend lambda taking a CoroutineScope and a continuation that starts a ConfigWaiter for the
 * owning activity as a child coroutine of that scope. Calling invoke makes a new instance via
 * create, which keeps the scope in its scope field, and immediately runs that instance's body,
 * which returns Unit without waiting for the launched job.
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

public final class ConfigWaiterLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseActivity owner;
  public Object scope;

  public ConfigWaiterLauncher(BaseActivity activity, Continuation continuation) {
    super(2, continuation);
    this.owner = activity;
  }

  @Override
  public final Object invoke(Object coroutineScope, Object object) {
    // Working on a copy means repeated invokes with different scopes do not overwrite each other's
    // scope field.
    ConfigWaiterLauncher continuation = (ConfigWaiterLauncher) create(
        (CoroutineScope) coroutineScope, (Continuation) object);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    ConfigWaiterLauncher continuation2 = new ConfigWaiterLauncher(owner, continuation);
    continuation2.scope = object;
    return continuation2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if obj carries a failure, so nothing is launched in that case.
    ResultKt.throwOnFailure(obj);
    // Same as ConfigObserverLauncher, except it launches ConfigWaiter.
    BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new ConfigWaiter(owner));
    // Unit is returned right after launch; the waiter's own work happens later in the scope.
    return Unit.INSTANCE;
  }
}
