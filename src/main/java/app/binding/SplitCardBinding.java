/*
 * Holds a card split into left and right LinearLayout containers with a divider view between them,
 * under a ConstraintLayout root that getRoot returns with its narrow type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final View divider;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    /**
     * Arguments follow the field order: root, divider, left container, right container.
     */
    public SplitCardBinding(ConstraintLayout rootView, View divider,
                            LinearLayout leftContainer, LinearLayout rightContainer) {
        this.root = rootView;
        this.divider = divider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
