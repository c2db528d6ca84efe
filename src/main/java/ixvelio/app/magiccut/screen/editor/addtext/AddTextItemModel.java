/*
 * Epoxy list model that drives one AddTextItemView with a TextItem, a selected flag and an
 * optional click listener. Callers must call item(...) and may also set the other public fields
 * before adding the model to a controller. addTo rejects a model whose item was never set. On
 * binding, Epoxy either pushes every property to a fresh view or, given the previously bound
 * model, pushes only those that differ; handlePostBind then tells the view its properties are in
 * place. equals and hashCode cover the same three properties and treat the listener only as
 * present or absent.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.magiccut.screen.editor.common.TextItem;

import util.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class AddTextItemModel extends EpoxyModel implements GeneratedModel {

    public TextItem item;

    /**
     * Records which setters have run; only bit 0, set by item(...), is checked, and only in addTo.
     */
    public final BitSet requiredProps = new BitSet(3);

    public boolean itemSelected = false;

    public View.OnClickListener clickListener = null;

    /** Sets the item and marks it assigned (bit 0), which addTo requires. */
    public final AddTextItemModel item(TextItem item) {
        // The bit is marked and onMutation runs before the field is written, so Epoxy can reject a
        // change to a model that is already added before the item is touched.
        this.requiredProps.set(0);
        this.onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        AddTextItemView itemView = (AddTextItemView) view;
        // Epoxy compares the model's current hash with the one recorded by addWithDebugValidation,
        // so changing item, itemSelected or clickListener after adding trips this check.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        AddTextItemView addTextItemView = (AddTextItemView) holder;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every setter of this bind pass, giving the view one point at which it sees
        // the full set of properties.
        addTextItemView.afterPropsSet();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-property check comes after the model is handed to the controller, so a
        // model without an item throws IllegalStateException during the controller's build.
        this.addWithDebugValidation(controller);
        BitSet assignedProps = this.requiredProps;
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        AddTextItemView itemView = (AddTextItemView) view;
        // A previous model of the same type allows a diff: each property is pushed to the view
        // only when it differs.
        if (previousModel instanceof AddTextItemModel) {
            AddTextItemModel previous = (AddTextItemModel) previousModel;
            // Listeners are compared by presence only: an old listener A and a new listener B,
            // both non-null, give false ^ false = false, so the view keeps A.
            if ((this.clickListener == null ^ previous.clickListener == null) != false) {
                itemView.setClickListener(this.clickListener);
            }

            boolean selected = this.itemSelected;
            if (selected != previous.itemSelected) {
                itemView.setItemSelected(selected);
            }

            TextItem textItem = this.item;
            // Null-safe comparison: null against null counts as unchanged, while a null item
            // replacing a non-null one still calls setItem(null).
            if (textItem != null ? !textItem.equals(previous.item) : previous.item != null) {
                itemView.setItem(this.item);
            }
        } else {
            // With no comparable previous model, every property is pushed, in the same order as
            // the plain bind.
            itemView.setClickListener(this.clickListener);
            itemView.setItemSelected(this.itemSelected);
            itemView.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AddTextItemModel)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        AddTextItemModel other = (AddTextItemModel) obj;

        other.getClass();
        TextItem textItem = this.item;
        if (textItem != null ? !textItem.equals(other.item) : other.item != null) {
            return false;
        }

        if (this.itemSelected != other.itemSelected) {
            return false;
        }

        // Presence-only listener comparison matches hashCode, which also adds just 0 or 1 for the
        // listener, so equal models always hash alike.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(Object view) {
        AddTextItemView itemView = (AddTextItemView) view;
        itemView.setClickListener(this.clickListener);
        itemView.setItemSelected(this.itemSelected);
        itemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddTextItemView view = new AddTextItemView(context, null);
        // The view is built in code with no layout XML, so wrap-content margin params are attached
        // here.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int hashCode() {
        // Base hash first, then this model's own properties.
        int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Worked example: with item null, itemSelected true and a listener set, the result is ((r
        // + 0) * 31 + 1) * 31 + 1 = 961r + 32, where r is the combined base value.
        TextItem textItem = this.item;
        return ((result + (textItem != null ? textItem.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource; any path that asks for
        // one fails with this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // Returns the total span count it is given, so the item fills a whole row in a grid.
        return width;
    }

    @Override
    public final int getViewType() {
        // A fixed type of 0 rather than one derived from a layout, which getDefaultLayout cannot
        // supply.
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears the listener when the view is recycled, so the view no longer holds the old model's
     * listener; selection and item stay until the next bind writes them.
     */
    @Override
    public final void unbind(Object view) {
        ((AddTextItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextItemViewModel_{item_TextItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
