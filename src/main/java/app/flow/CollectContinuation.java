/*
 * Keeps the suspended state of the owner collector's emit call and, when resumed, stores the
 * result in value and re-enters that emit with this object so it can continue.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
  public Object value;
  public int label;
  public final FlowCollector owner;

  public CollectContinuation(FlowCollector owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    // Only the sign bit of label changes here; the lower bits keep whatever emit stored before it
    // suspended.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit((Object) null, this);
  }
}
