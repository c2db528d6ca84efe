/*
 * Base view for a layer's action panel. Subclasses supply the layer through getMenuItem and may
 * override the view getters, which return null by default. updateDots and updateLockState read the
 * layer's outline, shadow and lock state and refresh the matching action views, skipping any view
 * that is null. Both show only the state at the moment they run, so they need calling again after
 * the layer changes.
 */
package app.editor.layer3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import fb.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

abstract public class LayerActionsLayout extends ConstraintLayout {

    public LayerActionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * updateLockState dereferences the result before it checks for a lock view, so a null here
     * throws even when the panel has no lock view.
     */
    abstract public LayerItem getMenuItem();

    /**
     * A null from any of these getters means the panel lacks that view, and the update methods
     * leave that view out.
     */
    public NestedScrollView getScrollView() {
        return null;
    }

    public LayerActionItemView getOptionLockView() {
        return null;
    }

    public LayerActionItemView getOutlineView() {
        return null;
    }

    public LayerActionItemView getShadowView() {
        return null;
    }

    /**
     * Shows a dot on the outline and shadow actions when the layer has that effect. Visibility is
     * VISIBLE or INVISIBLE, so a hidden dot keeps its space in the layout.
     */
    public final void updateDots() {
        int invisible = View.INVISIBLE;
        {
            LayerActionItemView outlineView = getOutlineView();
            if (outlineView != null) {
                // XOR with true negates the check, so the dot shows only when the outline value is
                // not empty; the shadow block below works the same way.
                boolean outline = DisplayUtils.isEmpty(getMenuItem().getOutline()) ^ true;
                View viewDot = outlineView.binding.viewDot;
                Intrinsics.checkNotNullExpressionValue(viewDot, "viewDot");
                viewDot.setVisibility(outline ? View.VISIBLE : invisible);
            }

        }

        {
            LayerActionItemView shadowView = getShadowView();
            if (shadowView != null) {
                boolean shadow = DisplayUtils.isEmpty(getMenuItem().getShadow()) ^ true;
                View viewDot = shadowView.binding.viewDot;
                Intrinsics.checkNotNullExpressionValue(viewDot, "viewDot");
                viewDot.setVisibility(shadow ? View.VISIBLE : invisible);
            }

        }
    }

    public final void updateLockState() {
        // The layer is read before the null check on the lock view, so getMenuItem runs even when
        // there is nothing to update.
        boolean isLocked = getMenuItem().isLocked();
        LayerActionItemView optionLockView = getOptionLockView();
        if (optionLockView != null) {

            int iconResId;
            // Icon and label show the action a tap would take: an unlocked layer shows the lock
            // icon and text, and a locked layer shows unlock.
            if (!isLocked) {
                iconResId = R.drawable.ic_lock_black_24dp;
            } else {
                iconResId = R.drawable.ic_unlock_black_24dp;
            }
            optionLockView.getImageView().setImageResource(iconResId);

            int textResId;
            if (!isLocked) {
                textResId = R.string.common_lock;
            } else {
                textResId = R.string.common_unlock;
            }
            optionLockView.getTextView().setText(textResId);

        } else {
            return;
        }
    }

}
