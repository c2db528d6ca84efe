package app.flow;

import gh.Continuation;
import ih.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public FilteringCollector collector;
  public Object pending;
  public int label;
  public final FilteringCollector owner;
  public Object value;

  public EmitContinuation(FilteringCollector owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The resume result is stored in pending, not value. The owner reads it from there.
    this.pending = obj;
    // Sets the sign bit of label on each resume, then re-enters the owner with this continuation.
    this.label |= Integer.MIN_VALUE;
    return this.owner.invoke((Object) null, this);
  }
}
