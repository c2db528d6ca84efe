/*
 * Dialog button contract: a label, plus a callback given the dialog.
 */
package app.binding2;

import android.app.Dialog;

public interface TierSelectionListener {
    
    String getLabel();

    void onSelected(Dialog dialog);
}
