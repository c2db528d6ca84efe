/*
 * Links a layer panel's root, its NestedScrollView and a nested ToolbarActionsBinding, so the
 * panel's toolbar views are reached through toolbarBinding rather than through fields of their
 * own.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.magiccut.customview.LayerActionItemView;

public final class LayerPanelBinding implements ViewBinding {
    public final View root;

    public final NestedScrollView scrollView;

    public final ToolbarActionsBinding toolbarBinding;

    /**
     * The three LayerActionItemView arguments sit between the scroll view and the toolbar binding,
     * and callers must keep that order.
     */
    public LayerPanelBinding(View rootView, NestedScrollView scrollView,
                             LayerActionItemView itemDelete, LayerActionItemView itemMoveDown,
                             LayerActionItemView itemMoveUp, ToolbarActionsBinding toolbarBinding) {
        this.root = rootView;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
