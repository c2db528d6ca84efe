package app.flow;

import app.flow.buffer.BufferOverflow;
import app.flow.ops.BufferedFlow;
import app.flow.ops.Fusible;
import flow.symbols.Symbol;
import gh.Continuation;
import gh.CoroutineContext;

public final class DelegatingFlow implements Flow, ValueFlow, Fusible {
  public final Flow delegate;

  /**
   * Every call is forwarded unchanged to the wrapped flow.
   */
  public DelegatingFlow(Flow delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object getValue() {
    return delegate.getValue();
  }

  @Override
  public final Object collect(FlowCollector flowCollector,
                        Continuation continuation) {
    return delegate.collect(flowCollector, continuation);
  }

  @Override
  public final ValueFlow buffer(CoroutineContext context, int requestedBuffer,
                          BufferOverflow overflow) {
    Symbol none = StateSymbols.NONE;
    // True only for a requested buffer of 0 or 1.
    boolean isConflated = requestedBuffer >= 0 && requestedBuffer < 2;
    // A buffer of 0, 1 or -2 with DROP_OLDEST returns this flow unchanged.
    if ((isConflated || requestedBuffer == -2) && overflow == BufferOverflow.DROP_OLDEST) {
      // This flow already satisfies the request
      return this;
    }
    Symbol undefined = BufferSymbols.UNDEFINED;
    // A buffer of 0 or -3 with SUSPEND also returns this flow. Any other combination is wrapped in
    // a BufferedFlow.
    if ((requestedBuffer == 0 || requestedBuffer == -3) && overflow == BufferOverflow.SUSPEND) {
      return this;
    }

    return new BufferedFlow(this, context, requestedBuffer, overflow);
  }
}
