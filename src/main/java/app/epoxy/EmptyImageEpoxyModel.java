package app.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.magiccut.R;

import v9.b4_2;

/**
 * Empty-state tile with an add-photo view. Its only state is the click listener.
 */
public final class EmptyImageEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    public View.OnClickListener clickListener;

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void f(Object obj) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) obj;
        // vAddPhoto is cast to LinearLayout, so any other view type there throws
        // ClassCastException.
        b4_2.k(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.addPhotoView.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final int i() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object obj) {
    }

    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final EpoxyHolder u() {
        return new EmptyImageHolder();
    }

    @Override
    public final void t(EpoxyHolder holder) {
        // This repeats the binding in f. Keep the two in step.
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) holder;
        b4_2.k(emptyImageHolder, "holder");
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
        // Only listener presence is compared. Replacing one non-null listener with another keeps
        // the models equal.
        if ((this.clickListener == null) != (((EmptyImageEpoxyModel) obj).clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The listener adds 1 or 0, consistent with the presence-only check in equals.
        return p8.c_2.h(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "EmptyImageEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
