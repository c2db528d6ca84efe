/*
 * Gives typed access to a panel made of a LinearLayout root holding a close button, a recycler and
 * an empty-state text; getRoot returns the LinearLayout type itself, so callers need no cast.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerPanelBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final ImageButton closeButton;

    public final EpoxyRecyclerView recycler;

    public final TextView emptyText;

    public RecyclerPanelBinding(LinearLayout rootView, ImageButton closeButton,
                                EpoxyRecyclerView recycler, TextView emptyText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }
}
