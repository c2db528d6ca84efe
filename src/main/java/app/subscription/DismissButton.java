/*
 * A dialog button labelled from the owner activity's string resource labelRes that, when selected,
 * only dismisses the dialog it is given; a null dialog is ignored.
 */
package app.subscription;

import android.app.Dialog;
import app.binding2.TierSelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class DismissButton implements TierSelectionListener {
  public final BaseActivity owner;
  public final int labelRes;

  public DismissButton(BaseActivity owner, int labelRes) {
    this.owner = owner;
    this.labelRes = labelRes;
  }

  @Override
  public final void onSelected(Dialog dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final String getLabel() {
    // labelRes must be a valid string resource id, or getString throws.
    String string = owner.getString(labelRes);
    Intrinsics.checkNotNullExpressionValue(string,
        "getString(...)");
    return string;
  }
}
