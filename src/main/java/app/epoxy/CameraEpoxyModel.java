package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.magiccut.R;

import v9.b4_2;

/**
 * Camera tile model whose only state is the click listener.
 */
public final class CameraEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    public View.OnClickListener clickListener;

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void f(Object obj) {
        CameraHolder cameraHolder = (CameraHolder) obj;
        b4_2.k(cameraHolder, "holder");
        View view = cameraHolder.root;
        // root is set only in CameraHolder.a. A holder bound before that throws instead of
        // silently skipping the listener.
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        } else {
            b4_2.T("root");
            throw null;
        }
    }

    @Override
    public final int i() {
        return R.layout.view_camera;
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
        return new CameraHolder();
    }

    @Override
    public final void t(EpoxyHolder holder) {
        // This repeats the binding in f. Keep the two in step.
        CameraHolder cameraHolder = (CameraHolder) holder;
        b4_2.k(cameraHolder, "holder");
        View view = cameraHolder.root;
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        } else {
            b4_2.T("root");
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
        // Only listener presence is compared. Swapping one non-null listener for another keeps the
        // models equal.
        if ((this.clickListener == null) != (((CameraEpoxyModel) obj).clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The listener adds 1 or 0, matching the presence-only check in equals.
        return p8.c_2.h(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
