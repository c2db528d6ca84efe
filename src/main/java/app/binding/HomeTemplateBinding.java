/*
 * Holds the template screen's views as a caller passes them; nothing is looked up or checked here.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/** Binding of activity_home_template; the cut-out is read as previewImage. */
public final class HomeTemplateBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * Narrows getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageView back;

    public final ShapeableImageView previewImage;

    public final ImageButton ibMenu;

    public final ConstraintLayout imageContainer;

    public final ImageView ivProBadgeSetting;

    public final HomeEpoxyRecyclerView rcvHomeService;

    /**
     * back and ivProBadgeSetting are both ImageViews, and rootView and imageContainer are both
     * ConstraintLayouts, so swapping either pair still compiles.
     */
    public HomeTemplateBinding(ConstraintLayout rootView, ImageView back,
                               ShapeableImageView cutoutImage, ImageButton ibMenu,
                               ConstraintLayout imageContainer, ImageView ivProBadgeSetting,
                               HomeEpoxyRecyclerView rcvHomeService) {
        this.root = rootView;
        this.back = back;
        this.previewImage = cutoutImage;
        this.ibMenu = ibMenu;
        this.imageContainer = imageContainer;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }
}
