/*
 * Holds the home screen's views as a caller passes them. The constructor checks nothing and stores
 * two views under field names other than their ids.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Binding of activity_home. HomeActivity reads vAddPhoto as photoButton and the imgLogo title as
 * settingsButton.
 */
public final class HomeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * Narrows getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageButton ibMenu;

    public final TextView settingsButton;

    public final LinearLayout ivBlankCanvas;

    public final LinearLayout ivPhoto;

    public final ImageView ivProBadgeSetting;

    public final HomeEpoxyRecyclerView rcvHomeService;

    public final ExtendedFloatingActionButton photoButton;

    /**
     * Parameters take the layout id names in field order. ivBlankCanvas and ivPhoto are both
     * LinearLayouts, so swapping them still compiles and puts each view in the other's field.
     */
    public HomeBinding(ConstraintLayout rootView, ImageButton ibMenu, TextView imgLogo,
                       LinearLayout ivBlankCanvas, LinearLayout ivPhoto,
                       ImageView ivProBadgeSetting, HomeEpoxyRecyclerView rcvHomeService,
                       ExtendedFloatingActionButton vAddPhoto) {
        this.root = rootView;
        this.ibMenu = ibMenu;
        this.settingsButton = imgLogo;
        this.ivBlankCanvas = ivBlankCanvas;
        this.ivPhoto = ivPhoto;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
        this.photoButton = vAddPhoto;
    }
}
