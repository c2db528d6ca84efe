/*
 * Holds a ConstraintLayout root with a left and a right LinearLayout container, each kept as a
 * final field and reached without lookups.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    /**
     * The left container comes before the right one; both are LinearLayout, so swapping them still
     * compiles.
     */
    public SplitRowBinding(ConstraintLayout rootView, LinearLayout leftContainer,
                           LinearLayout rightContainer) {
        this.root = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
