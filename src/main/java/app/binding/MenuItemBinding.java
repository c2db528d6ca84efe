/*
 * Exposes an editor menu entry's icon, badge, check icon, thumbnail and label as final fields,
 * with getRoot returning the entry's root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuThumbnailImageView;

public final class MenuItemBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView icon;

    public final ImageView badge;

    public final ImageView checkIcon;

    public final EditorMenuThumbnailImageView thumbnail;

    public final TextView label;

    /**
     * Arguments map in order to the fields; since icon, badge and checkIcon are three ImageView
     * arguments in a row, a call that swaps them still compiles, so argument order is the only
     * guard.
     */
    public MenuItemBinding(View rootView, ImageView icon, ImageView badge,
                           ImageView checkIcon, EditorMenuThumbnailImageView thumbnail,
                           TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.badge = badge;
        this.checkIcon = checkIcon;
        this.thumbnail = thumbnail;
        this.label = label;
    }
}
