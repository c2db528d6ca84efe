/*
 * Epoxy model that places a HomeCarouselView in an outer list and hands it a list of child models.
 * The controller fills the public fields, calling notifyMutation before each one and marking
 * assigned attributes in the bit set, and then adds the model. addTo rejects a model whose child
 * models were never set. On bind, the view is configured in full through applyAttributes, or, when
 * the previous model has the same type, only the attributes that differ are pushed to it. equals
 * and hashCode cover the same fields, so Epoxy can tell real changes apart and catch changes made
 * after the model was added.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;
import java.util.List;

public final class HomeCarouselModel extends EpoxyModel implements GeneratedModel {

    /**
     * Child models shown inside the carousel. Bit 0 records that they were assigned. bind pushes
     * them only when this list is unequal to the previous model's list.
     */
    public List models;
    // Bits mark which carousel attributes have been assigned
    public final BitSet assignedAttributes = new BitSet(7);
    /**
     * Applied only when bit 1 is set. Bits 5 and 6 pick the resource or dp alternative instead,
     * and they are read in the order 1, 5, 6.
     */
    public Carousel.Padding padding = null;
    /**
     * Starts at -1. This is the value applyAttributes falls back to when none of bits 1, 5 or 6 is
     * set.
     */
    public int paddingDp = -1;

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    public final void notifyMutation() {
        // With validation on, Epoxy's onMutation refuses changes once the model has been added, so
        // every field assignment must come before add().
        onMutation();
    }

    public final void applyAttributes(HomeCarouselView view) {
        BitSet bitSet = this.assignedAttributes;
        if (bitSet.get(1)) {
            view.setPadding(this.padding);
        } else if (bitSet.get(5)) {
            view.setPaddingRes(0);
        } else if (bitSet.get(6)) {
            view.setPaddingDp(this.paddingDp);
        } else {
            view.setPaddingDp(this.paddingDp);
        }
        view.setHasFixedSize(false);
        if (bitSet.get(3)) {
            view.setNumViewsToShowOnScreen(0.0f);
        } else if (bitSet.get(4)) {
            view.setInitialPrefetchItemCount(0);
        } else {
            view.setNumViewsToShowOnScreen(0.0f);
        }
        view.setModels(this.models);
    }

    @Override
    public final void addTo(
            EpoxyController controller
    ) {
        // addWithDebugValidation records the state that validateStateHasNotChangedSinceAdded later
        // checks in handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The models check runs after adding, so a carousel without setModels fails here with an
        // exception and never reaches binding.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality covers the base model fields, the child list, the padding object and paddingDp.
        // Two models whose child lists are equal but are different instances still compare equal.
        if (!(obj instanceof HomeCarouselModel) || !super.equals(obj)) {
            return false;
        }
        HomeCarouselModel homeCarouselModel = (HomeCarouselModel) obj;
        homeCarouselModel.getClass();
        if (models != null) {
            if (!models.equals(homeCarouselModel.models)) {
                return false;
            }
        } else if (homeCarouselModel.models != null) {
            return false;
        }
        if (padding != null) {
            if (!padding.equals(homeCarouselModel.padding)) {
                return false;
            }
        } else if (homeCarouselModel.padding != null) {
            return false;
        }
        Float numViewsToShow = 0.0f;
        Float otherNumViewsToShow = 0.0f;
        if (Float.compare(numViewsToShow.floatValue(), otherNumViewsToShow.floatValue()) != 0) {
            return false;
        }
        return paddingDp == homeCarouselModel.paddingDp;
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(
            int spanCount, int position, int itemCount
    ) {
        // Returning the full span count makes the carousel fill a whole row when the outer list
        // uses a grid.
        return spanCount;
    }

    @Override
    public final void handlePostBind(
            Object obj,
            int position
    ) {
        // Both bind hooks compare the current hash with the one recorded in addTo and throw if any
        // hashed field changed. This is why every field must be set before add().
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(
            EpoxyViewHolder holder, Object obj,
            int position
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Each term is multiplied by 31 as it is folded in. The four added zeros contribute
        // nothing, so the hash rests only on the base hash, models, padding and paddingDp.
        int baseHash = super.hashCode() * 28629151; // 31^5
        List list = models;
        int result = (baseHash + (list != null ? list.hashCode() : 0)) * 31;
        Carousel.Padding currentPadding = padding;
        return (((((result + (currentPadding != null ? currentPadding.hashCode() : 0)) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + paddingDp;
    }

    @Override
    public final void bind(
            Object obj,
            EpoxyModel previousModel
    ) {
        HomeCarouselView homeCarouselView = (HomeCarouselView) obj;
        // A previous model of another type gives nothing to compare against, so every attribute is
        // applied.
        if (!(previousModel instanceof HomeCarouselModel)) {
            applyAttributes(homeCarouselView);
            return;
        }
        HomeCarouselModel homeCarouselModel = (HomeCarouselModel) previousModel;
        BitSet bitSet = this.assignedAttributes;
        // Each attribute is pushed only when it differs from the previous model. Example: if both
        // models set bit 1 with equal Padding objects, setPadding is skipped. If the previous
        // model had used paddingDp instead, setPadding runs.
        if (bitSet.get(1)) {
            if (homeCarouselModel.assignedAttributes.get(1)) {
                Carousel.Padding currentPadding = this.padding;
                if (currentPadding != null ? !currentPadding.equals(homeCarouselModel.padding) : homeCarouselModel.padding != null) {
                    homeCarouselView.setPadding(this.padding);
                }
            } else {
                homeCarouselView.setPadding(this.padding);
            }
        } else if (!bitSet.get(5)) {
            if (bitSet.get(6)) {
                int i = this.paddingDp;
                if (i != homeCarouselModel.paddingDp) {
                    homeCarouselView.setPaddingDp(i);
                }
            } else {
                // No padding bit is set now, so the view is reset to paddingDp only if the
                // previous model had set some padding. Otherwise the view already holds the
                // fallback.
                BitSet previousAttributes = homeCarouselModel.assignedAttributes;
                if (previousAttributes.get(1) || previousAttributes.get(5) || previousAttributes.get(6)) {
                    homeCarouselView.setPaddingDp(this.paddingDp);
                }
            }
        }
        if (bitSet.get(3)) {
            Float f = 0.0f;
            if (Float.compare(f.floatValue(), 0.0f) != 0) {
                homeCarouselView.setNumViewsToShowOnScreen(0.0f);
            }
        } else if (!bitSet.get(4)) {
            // In the same way, the count setting is reset only when the previous model had set bit
            // 3 or 4.
            BitSet previousAttributes = homeCarouselModel.assignedAttributes;
            if (previousAttributes.get(3) || previousAttributes.get(4)) {
                homeCarouselView.setNumViewsToShowOnScreen(0.0f);
            }
        }
        List currentModels = this.models;
        List previousModels = homeCarouselModel.models;
        // An equal child list skips setModels, so rebinding the same category does not rebuild the
        // inner carousel.
        if (currentModels != null ? !currentModels.equals(previousModels) : previousModels != null) {
            homeCarouselView.setModels(this.models);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EpoxyRecyclerView homeCarouselView = new HomeCarouselView(parent.getContext());
        // Full width, height fitted to the content.
        homeCarouselView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeCarouselView;
    }

    @Override
    public final String toString() {
        return "HomeCarouselModel_{models_List=" + this.models + ", padding_Padding=" + this.padding + ", hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" + this.paddingDp + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        EpoxyRecyclerView recyclerView = (HomeCarouselView) obj;
        // Clearing on unbind empties the inner list, so a recycled carousel does not keep the
        // previous row's items.
        recyclerView.clear();
    }

    @Override
    public final void bind(Object obj) {
        applyAttributes((HomeCarouselView) obj);
    }

    @Override
    public final int getViewType() {
        // Zero leaves the view type to Epoxy, which derives it from the model class because there
        // is no layout id.
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
