/*
 * Keeps a row's root view together with its divider and content views as final fields, and getRoot
 * hands back the root given to the constructor.
 */
package app.binding;

import android.view.View;

public final class DividerRowBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final View divider;

    public final View content;

    public DividerRowBinding(View rootView, View divider, View content) {
        this.root = rootView;
        this.divider = divider;
        this.content = content;
    }
}
