/*
 * Wraps a StateFlow so it can serve as a Flow, StateFlow and FusibleFlow. Value, replay cache and
 * collect all pass straight to the delegate, while fuse decides whether a requested buffer and
 * overflow pair can be met by this flow itself or needs a channel-based operator built around it.
 */
package app.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class DelegatingFlow implements Flow, StateFlow, FusibleFlow {
  public final StateFlow delegate;

  public DelegatingFlow(StateFlow delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object getValue() {
    return delegate.getValue();
  }

  @Override
  public final List getReplayCache() {
    return delegate.getReplayCache();
  }

  @Override
  public final Object collect(FlowCollector flowCollector,
                        Continuation continuation) {
    return delegate.collect(flowCollector, continuation);
  }

  @Override
  public final Flow fuse(CoroutineContext context, int requestedBuffer,
                          BufferOverflow overflow) {
    // isConflated covers requested buffers of 0 and 1 only. For example, 1 with DROP_OLDEST
    // returns this flow, while 1 with SUSPEND falls through to the wrapper.
    boolean isConflated = requestedBuffer >= 0 && requestedBuffer < 2;
    if ((isConflated || requestedBuffer == -2) && overflow == BufferOverflow.DROP_OLDEST) {
      // This flow already satisfies the request
      return this;
    }
    // A buffer of 0 or -3 with SUSPEND also returns this flow. Any other combination is wrapped in
    // a ChannelFlowOperatorImpl.
    if ((requestedBuffer == 0 || requestedBuffer == -3) && overflow == BufferOverflow.SUSPEND) {
      return this;
    }

    // Reached for every other pair, such as a buffer of 5 with SUSPEND or any request with
    // DROP_LATEST; the operator is built over this flow with the given context, buffer size and
    // overflow.
    return new ChannelFlowOperatorImpl(this, context, requestedBuffer, overflow);
  }
}
