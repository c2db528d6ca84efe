/*
 * Bundles a row's root, icon, badge and label views as final fields typed as plain View, so any
 * view subclass can be stored whichever constructor is used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final View icon;

    public final View badge;

    public final View label;

    /**
     * Arguments come in root, badge, icon, label order, which differs from the field order, so
     * callers must match this exact sequence.
     */
    public ItemRowBinding(View rootView, View badge, View icon, View label) {
        this.root = rootView;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    /**
     * Takes typed widgets with the badge last; because the fields are View, the typed parameters
     * only constrain what callers pass in.
     */
    public ItemRowBinding(View rootView, ImageView icon, TextView label, ImageView badge) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    /**
     * Here the root comes last and the badge must be a LinearLayout.
     */
    public ItemRowBinding(LinearLayout badge, ImageView icon, TextView label, View rootView) {
        this.badge = badge;
        this.icon = icon;
        this.label = label;
        this.root = rootView;
    }
}
