/*
 * A dialog button with a fixed label that runs a callback when chosen; kind decides whether a null
 * callback is tolerated.
 */
package app.subscription;

import android.app.Dialog;
import app.binding2.TierSelectionListener;
import kotlin.jvm.functions.Function0;

public final class CallbackButton implements TierSelectionListener {
  public final int kind;
  public final String text;
  public final Function0 callback;

  public CallbackButton(String text, Function0 callback, int kind) {
    this.kind = kind;
    this.text = text;
    this.callback = callback;
  }

  @Override
  public final void onSelected(Dialog dialog) {
    // Kind 0 invokes the callback directly and throws NullPointerException if it is null; every
    // other kind skips a null callback.
    switch (kind) {
      case 0:
        callback.invoke();
        return;
      default:
        if (callback != null) {
          callback.invoke();
        }
        return;
    }
  }

  @Override
  public final String getLabel() {
    return text;
  }
}
