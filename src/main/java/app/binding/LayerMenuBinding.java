/*
 * Holds the views of a layer action menu: a preview image, move up, move down and delete action
 * items, a title, a scrolling container and a footer text, with getRoot returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.customview.LayerActionItemView;

public final class LayerMenuBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView preview;

    public final LayerActionItemView moveUpItem;

    public final LayerActionItemView moveDownItem;

    public final LayerActionItemView deleteItem;

    public final TextView titleText;

    public final NestedScrollView scrollView;

    public final TextView footerText;

    /**
     * Callers pass every view of the layout in this fixed order, including the separator, edit,
     * filter, mask, duplicate, replace and set-background items and the filter recycler; for
     * example moveDownItem is the fifth argument, right after the separator image.
     */
    public LayerMenuBinding(View rootView, ImageView preview,
                            LayerActionItemView moveUpItem, ImageView separator,
                            LayerActionItemView moveDownItem, LayerActionItemView actionEdit,
                            LayerActionItemView actionFilter, LayerActionItemView actionMask,
                            LayerActionItemView actionDuplicate, LayerActionItemView deleteItem,
                            LayerActionItemView actionReplace, LayerActionItemView actionSetBackground,
                            TextView titleText, EpoxyRecyclerView recyclerFilters,
                            NestedScrollView scrollView, TextView footerText) {
        // Each field is final and set exactly once here.
        this.root = rootView;
        this.preview = preview;
        this.moveUpItem = moveUpItem;
        this.moveDownItem = moveDownItem;
        this.deleteItem = deleteItem;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }
}
