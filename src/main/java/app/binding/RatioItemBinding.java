/*
 * Holds the views of one ratio chip; the constructor stores them, and getRoot returns the
 * LinearLayout container as the binding's root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_ratio_item, one crop ratio chip: its icon, title and the container. */
public final class RatioItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final FrameLayout iconFrame;
    public final ImageView icon;
    public final TextView title;

    public RatioItemBinding(LinearLayout container, FrameLayout iconFrame, ImageView icon, TextView title) {
        this.container = container;
        this.iconFrame = iconFrame;
        this.icon = icon;
        this.title = title;
    }

    /**
     * There is no separate root field: container is the root, so code that styles the container
     * styles the whole chip.
     */
    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
