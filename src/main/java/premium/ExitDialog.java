/*
 * A full-screen dialog tied to a purchase-detail fragment, whose back button finishes the
 * fragment's whole host activity instead of only dismissing the dialog.
 */
package premium;

import android.app.Dialog;
import android.content.Context;

import ixvelio.app.magiccut.R;

public final class ExitDialog extends Dialog {
    public final PremiumPurchaseDetailDialogFragment fragment;

    public ExitDialog(PremiumPurchaseDetailDialogFragment premiumPurchaseDetailDialogFragment, Context context) {
        super(context, R.style.Theme_IxveLio_TransparentStatusBar);
        this.fragment = premiumPurchaseDetailDialogFragment;
    }

    @Override
    public final void onBackPressed() {
        this.fragment.requireActivity().finish();
    }
}
