/*
 * Collects two kinds of stream for the owner activity, chosen by kind: kind 0 turns billing events
 * into an error dialog or clears dialogs, and any other kind turns UI states into showing,
 * updating or dismissing the loading dialog. Every emission returns Unit at once without
 * suspending, and values that match no branch are ignored.
 */
package app.subscription;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import actions.RetryAction;
import sk.BillingDismiss;
import app.billing.BillingErrorWrapper;
import sk.BillingMessage;
import sk.BillingState;
import sk.EditorUiStateSaving;
import kotlin.jvm.internal.Intrinsics;

public final class EventHandler implements FlowCollector {
  public final BaseActivity owner;
  public final int kind;

  public EventHandler(BaseActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    if (kind == 0) {
      Object event = obj;
      if (event instanceof BillingErrorWrapper) {
        BaseActivity dialogManager = owner;
        dialogManager.clearDialogs();
        BillingErrorWrapper error = (BillingErrorWrapper) event;
        // The error's kind picks the dialog, and the RetryAction is given the activity and the
        // original event rather than just the kind.
        dialogManager.showErrorDialog(error.getKind(), null,
            new RetryAction(1, dialogManager, event));
      } else if (Intrinsics.areEqual(event, BillingDismiss.INSTANCE)) {
        owner.clearDialogs();
      }
      return Unit.INSTANCE;
    }
    // Any kind other than 0 treats the value as a UI state.
    Object uiState = obj;
    if (uiState instanceof EditorUiStateSaving) {
      // A saving state shows the loading dialog with an empty message; a BillingMessage below
      // reuses the same call with its resolved text.
      owner.showLoadingIfStarted("");
    } else if (Intrinsics.areEqual(uiState, BillingState.INSTANCE)) {
      // BillingState only dismisses an existing loading dialog; when there is none, it does
      // nothing.
      if (owner.loadingDialog != null) {
        owner.loadingDialog.dismiss();
      }
    } else if (uiState instanceof BillingMessage) {
      BaseActivity dialogManager2 = owner;
      String string = dialogManager2.getString(((BillingMessage) uiState).messageRes);
      Intrinsics.checkNotNullExpressionValue(string,
          "getString(...)");
      dialogManager2.showLoadingIfStarted(string);
    }
    return Unit.INSTANCE;
  }
}
