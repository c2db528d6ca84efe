/*
 * A two-argument suspend lambda that passes its first argument to a plain Function1 action and
 * finishes with Unit without suspending. invoke creates a fresh instance holding the value and
 * runs its body straight away, so the action runs on the caller's thread during invoke.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ObserveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function1 action;
  public Object value;

  public ObserveContinuation(Function1 action, Continuation continuation) {
    super(2, continuation);
    this.action = action;
  }

  @Override
  public final Object invoke(Object value, Object object) {
    ObserveContinuation continuation = (ObserveContinuation) create(value, (Continuation) object);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    ObserveContinuation continuation2 = new ObserveContinuation(action, continuation);
    // The value is held per instance, so each invoke acts on its own argument.
    continuation2.value = object;
    return continuation2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    Object obj2 = this.value;
    // The action's return value is discarded.
    this.action.invoke(obj2);
    return Unit.INSTANCE;
  }
}
