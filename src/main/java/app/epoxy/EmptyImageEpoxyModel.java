/*
 * Describes the empty-gallery tile that offers to add a photo. Epoxy builds an EmptyImageHolder
 * and then calls bind, which reads the add-photo layout through the holder's only delegate and
 * sets clickListener on it. State is recorded when the model is added and checked before and after
 * binding, so clickListener must be set before adding.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyImageEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    public View.OnClickListener clickListener;

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    public final void notifyMutation() {
        onMutation();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) obj;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.addPhotoView.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Fails when clickListener was changed after addTo; i is the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new EmptyImageHolder();
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        // Same work as bind(Object), reached through the EpoxyHolder overload.
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) holder;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.addPhotoView.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Equality ignores which listener is set and compares only whether one is, so swapping
        // listeners does not count as a change.
        if ((this.clickListener == null) != (((EmptyImageEpoxyModel) obj).clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a listener is set; for example, a super hash of 1 gives 28629152.
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "EmptyImageEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
