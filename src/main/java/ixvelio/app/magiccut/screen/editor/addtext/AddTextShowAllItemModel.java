package ixvelio.app.magiccut.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import util.HashCodes;

/**
 * Epoxy model for the see-all entry. Its only property is the optional click listener.
 */
public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {

    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object holder, int position) {
        AddTextSeeAllItemView seeAllItemView = (AddTextSeeAllItemView) holder;
        this.s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object holder) {
        AddTextSeeAllItemView addTextSeeAllItemView = (AddTextSeeAllItemView) holder;
        this.s(position, "The model was changed during the bind call.");
        // The stored listener becomes the real OnClickListener only here. setClickListener on the
        // view just records it.
        addTextSeeAllItemView.setOnClickListener(addTextSeeAllItemView.getClickListener());
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        // There are no required properties, so unlike AddTextItemModel nothing is checked after
        // adding.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void e(EpoxyModel previousModel, Object view) {
        // A previous model of another type always gets the listener. A same-type model gets it
        // only when its nullness changed.
        if (!(previousModel instanceof AddTextShowAllItemModel)) {
            ((AddTextSeeAllItemView) view).setClickListener(this.clickListener);
        } else {
            AddTextShowAllItemModel previous = (AddTextShowAllItemModel) previousModel;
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

        // Listener identity is ignored and only presence counts, which matches hashCode.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public final void f(Object view) {
        ((AddTextSeeAllItemView) view).setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup parent) {
        View view = new AddTextSeeAllItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // A present listener adds 1 to the combined base hash.
        return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int width) {
        return width;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object view) {
        ((AddTextSeeAllItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextShowAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
