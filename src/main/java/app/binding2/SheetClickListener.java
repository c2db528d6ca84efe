/*
 * Click handler for an AlertDialogFragment's buttons: kind 0 is the negative button and any other
 * kind is the positive one. Each click first dismisses the sheet, then passes the dialog to that
 * button's TierSelectionListener, if one is set.
 */
package app.binding2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    
    /**
     * 0 selects negativeButton; every other value, not just 1, selects positiveButton.
     */
    public final int kind;
    
    public final AlertDialogFragment dialog;
    
    public SheetClickListener(AlertDialogFragment sheetFragment, int kind) {
        
        this.kind = kind;
        this.dialog = sheetFragment;
    }
    
    @Override 
    public final void onClick(View view) {
        
        int i = kind;
        AlertDialogFragment sheetFragment = dialog;
        switch (i) {
            
            case 0:
                
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                // dismiss() runs before the listener is called, so the listener sees the
                // sheet after that step.
                sheetFragment.dismiss();
                TierSelectionListener item = sheetFragment.negativeButton;
                // With no listener set, the click does nothing beyond dismiss().
                if (item != null) {
                    
                    // getDialog() is read after dismiss(), so the listener receives whatever the
                    // fragment still holds at that point.
                    item.onSelected(sheetFragment.getDialog());
                    return;
                }
                return;
            default:
                
                // Same order as the negative branch: dismiss first, then the optional positive
                // listener.
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                sheetFragment.dismiss();
                TierSelectionListener item2 = sheetFragment.positiveButton;
                if (item2 != null) {
                    
                    item2.onSelected(sheetFragment.getDialog());
                    return;
                }
                return;
        }
    }
}
