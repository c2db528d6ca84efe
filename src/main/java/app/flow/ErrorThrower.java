package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Re-throws the stored failure whenever a value is emitted.
 */
public final class ErrorThrower implements FlowCollector {
  public final Throwable cause;

  public ErrorThrower(Throwable cause) {
    this.cause = cause;
  }

  /**
   * Every emission throws the stored cause, so no value ever reaches a downstream collector.
   */
  @Override
  public final Object emit(Object value, Continuation continuation) {
    throw sneakyThrow(cause);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so checked causes are thrown unwrapped. The
    // RuntimeException return type only lets callers write "throw".
    throw (T) thrown;
  }
}
