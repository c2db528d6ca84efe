/*
 * A dialog button whose kind picks both its label and its action: kind 0 shows the common_got_it
 * string and leaves the dialog open, while other kinds show common_cancel and dismiss it.
 */
package app.subscription;

import android.app.Dialog;
import app.ads.LabeledAction;
import app.binding2.TierSelectionListener;
import ixvelio.app.magiccut.R;
import kotlin.jvm.internal.Intrinsics;

public final class CancelButton implements TierSelectionListener, LabeledAction {

  public final BaseActivity context;
  public final int kind;

  public CancelButton(BaseActivity context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public void onSelected(Dialog dialog) {
    // Kind 0 does nothing on selection; other kinds dismiss only when a dialog is given, so a null
    // dialog is ignored.
    if (kind != 0 && dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public String getLabel() {
    // The label follows the same kind split as onSelected, and any kind other than 0 falls to the
    // common_cancel string.
    switch (kind) {
            case 0: {
                String string = context.getString(R.string.common_got_it);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            default: {
                String string2 = context.getString(R.string.common_cancel);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            }
        }
    }
}
