/*
 * Keeps the views of one layer-list row together: the constructor stores them unchecked, and
 * getRoot hands back the row's root View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of editor_menu_item_text: a row of the layer list (title, preview, lock, eye). */
public final class MenuItemTextBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final TextView preview;
    public final ImageView btnLock;
    public final ImageView btnEye;

    /**
     * The two TextView and two ImageView parameters share types, so callers must pass title before
     * preview and lock before eye; a swap still compiles.
     */
    public MenuItemTextBinding(View root, TextView title, TextView preview, ImageView btnLock, ImageView btnEye) {
        this.root = root;
        this.title = title;
        this.preview = preview;
        this.btnLock = btnLock;
        this.btnEye = btnEye;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
