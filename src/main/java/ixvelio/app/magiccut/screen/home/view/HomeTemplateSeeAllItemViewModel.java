/*
 * An Epoxy model that builds a SeeAllView in code, passes it a click listener on bind and clears
 * it on unbind. Equality, hashing and partial bind look only at whether a listener is set, not at
 * which one, so replacing one listener with another does not count as a model change. After each
 * bind, handlePostBind checks that the model was not changed and wires the view's root click
 * through a ClickListenerForwarder. The cell spans every column of the grid.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.AppHelpers;

import s1.ClickListenerForwarder;


import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateSeeAllItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Null until the controller assigns it; only its presence takes part in equals and hashCode.
     */
    public View.OnClickListener clickListener = null;

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    public final void notifyMutation() {
        onMutation();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        SeeAllView seeAllView = new SeeAllView(viewGroup.getContext());
        // The cell fills the row height and is only as wide as its content.
        seeAllView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return seeAllView;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateSeeAllItemViewModel)) {
            return false;
        }
        // Epoxy's own equality, including the id, must match before this model's fields are
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = (HomeTemplateSeeAllItemViewModel) obj;
        homeTemplateSeeAllItemViewModel.getClass();
        // Two models with different non-null listeners are equal here.
        return (this.clickListener == null) == (homeTemplateSeeAllItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // The super hash is combined with a 0 or 1 presence bit, so only the presence of a
        // listener, not its identity, can change the hash.
        return super.hashCode() * 28629151 + (this.clickListener == null ? 0 : 1);
    }

    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        ((SeeAllView) obj).setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previousModel) {
        SeeAllView seeAllView = (SeeAllView) obj;
        // A previous model of another class gives nothing to diff against, so the listener is
        // always applied.
        if (!(previousModel instanceof HomeTemplateSeeAllItemViewModel)) {
            seeAllView.setClickListener(this.clickListener);
            return;
        }
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = (HomeTemplateSeeAllItemViewModel) previousModel;
        // Applies the listener only when its presence flips; null to L1 updates the view, but L1
        // to L2 is skipped and the view keeps L1.
        if ((this.clickListener == null) != (homeTemplateSeeAllItemViewModel.clickListener == null)) {
            seeAllView.setClickListener(this.clickListener);
        }
    }

    /**
     * Clears the listener so a recycled view holds no reference to the old one.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((SeeAllView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span makes this cell take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        // Compares the model with its state when it was added, so a change between adding and
        // binding is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int position) {
        SeeAllView seeAllView = (SeeAllView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The root comes from the view's binding, and it is the view that receives the click
        // wiring after each bind.
        View view = seeAllView.binding.root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The root click goes through a forwarder built around the view, with a fixed argument of
        // 22.
        AppHelpers.setOnClick(view, new ClickListenerForwarder(seeAllView, 22));
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo has added the model to the controller.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
