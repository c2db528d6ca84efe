// kotlinx.coroutines' StackFrameContinuation (flow/internal/ChannelFlow.kt) is private to its file, so
// TemplateItemConvertersLibraryStatics.withCoroutineContext, which copies withContextUndispatched, can't
// make one: this is that continuation, resuming uCont under the given context.
package app.drag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class StackFrameContinuation implements Continuation<Object> {
  private final Continuation<Object> uCont;
  private final CoroutineContext context;

  StackFrameContinuation(Continuation<Object> uCont, CoroutineContext context) {
    this.uCont = uCont;
    this.context = context;
  }

  @Override
  public CoroutineContext getContext() {
    return context;
  }

  @Override
  public void resumeWith(Object result) {
    uCont.resumeWith(result);
  }
}
