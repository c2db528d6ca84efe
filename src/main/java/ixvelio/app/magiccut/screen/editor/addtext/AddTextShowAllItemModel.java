/*
 * Epoxy model for the "see all" entry, backed by AddTextSeeAllItemView, whose only property is an
 * optional click listener. bind writes the listener into the view's clickListener field, and
 * handlePostBind then installs that stored value as the view's click handler. Both steps must run,
 * in that order, for a click to reach the listener. equals and hashCode see only whether a
 * listener is present, and the model has no required properties.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import util.HashCodes;

public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {

    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyHolder, Object holder, int position) {
        AddTextSeeAllItemView seeAllItemView = (AddTextSeeAllItemView) holder;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        AddTextSeeAllItemView addTextSeeAllItemView = (AddTextSeeAllItemView) holder;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Reads back the field that bind just wrote; if bind skipped an unchanged non-null
        // listener, the view's earlier stored listener is the one installed.
        addTextSeeAllItemView.setOnClickListener(addTextSeeAllItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // There are no required properties, so unlike AddTextItemModel nothing is checked after
        // adding.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        if (!(previousModel instanceof AddTextShowAllItemModel)) {
            ((AddTextSeeAllItemView) view).setClickListener(this.clickListener);
        } else {
            AddTextShowAllItemModel previous = (AddTextShowAllItemModel) previousModel;
            // Presence-only diff: swapping one non-null listener for another leaves the view's
            // stored listener as it was.
            if ((this.clickListener == null) != (previous.clickListener == null)) {
                ((AddTextSeeAllItemView) view).setClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AddTextShowAllItemModel)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        AddTextShowAllItemModel other = (AddTextShowAllItemModel) obj;
        other.getClass();

        // Only presence is compared, which keeps equals consistent with hashCode's 0-or-1 listener
        // term.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public final void bind(Object view) {
        ((AddTextSeeAllItemView) view).setClickListener(this.clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new AddTextSeeAllItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int hashCode() {
        // Adds 1 only when a listener is set, so two models that differ only in which non-null
        // listener they hold hash alike.
        return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // Returns the full span count it is given, so the entry takes a whole row.
        return width;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears only the stored field; the handler already installed with setOnClickListener stays on
     * the view until the next handlePostBind replaces it.
     */
    @Override
    public final void unbind(Object view) {
        ((AddTextSeeAllItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextShowAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
