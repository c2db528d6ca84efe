package app.binding2;

import android.view.View;

import v9.b4_2;

/**
 * Kind 0 notifies the second action listener, and every other kind notifies the first.
 * TierClickListener indexes are a separate mapping.
 */
public final class SheetClickListener implements View.OnClickListener {
    
    public final int kind;
    
    public final AlertDialogFragment dialog;
    
    public SheetClickListener(AlertDialogFragment sheetFragment, int i) {
        
        this.kind = i;
        this.dialog = sheetFragment;
    }
    
    @Override 
    public final void onClick(View view) {
        
        int i = kind;
        AlertDialogFragment sheetFragment = dialog;
        switch (i) {
            
            case 0:
                
                b4_2.k(sheetFragment, "this$0");
                // X(false, false) runs before the listener is called, so the listener sees the
                // sheet after that step.
                sheetFragment.X(false, false);
                TierSelectionListener item = sheetFragment.secondActionListener;
                // With no listener set, the click does nothing beyond X.
                if (item != null) {
                    
                    item.onSelected(sheetFragment.T0);
                    return;
                }
                return;
            default:
                
                b4_2.k(sheetFragment, "this$0");
                sheetFragment.X(false, false);
                TierSelectionListener item2 = sheetFragment.firstActionListener;
                if (item2 != null) {
                    
                    item2.onSelected(sheetFragment.T0);
                    return;
                }
                return;
        }
    }
}
