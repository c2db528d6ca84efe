/*
 * A dialog button for a billing error whose label comes from messageRes and whose action depends
 * on the error kind: API and NETWORK errors pass the dialog to the retry action, SERVER_OUTAGE
 * closes the owner activity, and any other kind dismisses the dialog.
 */
package app.subscription;

import android.app.Dialog;
import app.binding2.TierSelectionListener;
import actions.RetryAction;
import kotlin.jvm.functions.Function1;
import app.billing.BillingErrorKind;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorButton implements TierSelectionListener {
  public final Function1 retryAction;
  public final int messageRes;
  public final BillingErrorKind errorType;
  public final BaseActivity owner;

  public ErrorButton(BaseActivity owner, int messageRes, BillingErrorKind errorType,
              RetryAction retryAction) {
    this.owner = owner;
    this.messageRes = messageRes;
    this.errorType = errorType;
    this.retryAction = retryAction;
  }

  @Override
  public final void onSelected(Dialog dialog) {
    if (errorType == BillingErrorKind.API || errorType == BillingErrorKind.NETWORK) {
      Function1 callback = this.retryAction;
      // A null retry action makes the retry kinds do nothing, leaving the dialog shown.
      if (callback != null) {
        callback.invoke(dialog);
      }
    } else if (errorType == BillingErrorKind.SERVER_OUTAGE) {
      // The activity is finished without dismissing the dialog first.
      owner.finish();
    } else if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final String getLabel() {
    String string = owner.getString(messageRes);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    return string;
  }
}
