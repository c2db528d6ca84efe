/*
 * Describes the camera tile of an Epoxy list, whose only bound state is a click listener. Epoxy
 * creates a CameraHolder, which keeps the item view when bindView runs, and then calls bind, which
 * attaches clickListener to that view. As in the other models, state is recorded in addTo and
 * rechecked around binding, so clickListener must be set before the model is added.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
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
        CameraHolder cameraHolder = (CameraHolder) obj;
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        // root is set only by CameraHolder.bindView; binding a holder whose view was never bound
        // throws UninitializedPropertyAccessException.
        View view = cameraHolder.root;
        if (view != null) {
            // A null listener clears whatever listener a recycled view still held.
            view.setOnClickListener(this.clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_camera;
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
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new CameraHolder();
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        // Same steps as bind(Object), reached through the EpoxyHolder overload.
        CameraHolder cameraHolder = (CameraHolder) holder;
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        View view = cameraHolder.root;
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Only the presence of a listener counts, so two models with different non-null listeners
        // are equal.
        if ((this.clickListener == null) != (((CameraEpoxyModel) obj).clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a listener is set; for example, a super hash of 3 gives 3*28629151+1 =
        // 85887454.
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
