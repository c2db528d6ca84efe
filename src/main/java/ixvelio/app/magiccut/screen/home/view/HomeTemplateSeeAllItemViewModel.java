package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.c_2;

import s1.l0_2;

import p8.MessageFormat;

import v9.Intrinsics;

/**
 * Epoxy model for the "see all" cell. Its only state is the click listener, so equals, hashCode
 * and the bind diff all depend on that field alone.
 */
public final class HomeTemplateSeeAllItemViewModel extends EpoxyModel implements GeneratedModel {

    public View.OnClickListener clickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View h(ViewGroup viewGroup) {
        SeeAllView seeAllView = new SeeAllView(viewGroup.getContext());
        // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height, so the cell fills the row height
        // and is only as wide as its content.
        seeAllView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return seeAllView;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateSeeAllItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = (HomeTemplateSeeAllItemViewModel) obj;
        homeTemplateSeeAllItemViewModel.getClass();
        // Listeners are compared only by whether they are null. Swapping one non-null listener for
        // another does not make two models unequal.
        return (this.clickListener == null) == (homeTemplateSeeAllItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Mirrors equals: the listener adds 0 or 1 by presence only, so equal models always hash
        // alike.
        return MessageFormat.h(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener == null ? 0 : 1);
    }

    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void f(Object obj) {
        ((SeeAllView) obj).setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void e(EpoxyModel previousModel, Object obj) {
        SeeAllView seeAllView = (SeeAllView) obj;
        if (!(previousModel instanceof HomeTemplateSeeAllItemViewModel)) {
            seeAllView.setClickListener(this.clickListener);
            return;
        }
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = (HomeTemplateSeeAllItemViewModel) previousModel;
        // The listener is re-pushed only when its null-ness flips, matching equals. A new non-null
        // listener replacing an old one is not applied here.
        if ((this.clickListener == null) != (homeTemplateSeeAllItemViewModel.clickListener == null)) {
            seeAllView.setClickListener(this.clickListener);
        }
    }

    /**
     * Drops the listener on unbind so a recycled view does not keep calling this model's handler.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void r(Object obj) {
        ((SeeAllView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int k() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int j(int totalSpanCount) {
        // Takes every span, so the cell always occupies a full row of a grid.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int i() {
        // The view is built in code by h, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void a(Object obj, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void b(int position, Object obj) {
        SeeAllView seeAllView = (SeeAllView) obj;
        s(position, "The model was changed during the bind call.");
        View view = seeAllView.binding.root;
        Intrinsics.i(view, "getRoot(...)");
        c_2.F(view, new l0_2(seeAllView, 22));
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }
}
