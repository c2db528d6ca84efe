/*
 * Keeps fields for the owner collector's suspended emit and, when resumed, stores the result in
 * pending and re-enters emit with this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
  public FlowCollector collector;
  public Object pending;
  public int label;
  public final FlowCollector owner;
  public Object value;

  public EmitContinuation(FlowCollector owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.pending = obj;
    // Only the sign bit of label changes here; the lower bits keep whatever emit stored before
    // suspending.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit((Object) null, this);
  }
}
