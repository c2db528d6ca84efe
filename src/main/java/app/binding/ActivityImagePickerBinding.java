/*
 * Bundles the image picker screen's views, which a caller finds and passes in. The constructor
 * only stores them, so no id is checked here and a null argument shows up only when its field is
 * used.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** Binding of activity_image_picker: toolbar title and back, the album overlay and both lists. */
public final class ActivityImagePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adView;
    public final ImageButton ibBack;
    public final ImageView ivToggle;
    public final ConstraintLayout layoutAlbum;
    public final LinearLayout layoutSelectedAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final EpoxyRecyclerView rvGallery;
    public final TextView tvTitle;

    /**
     * Parameters follow field order; rvAlbum and rvGallery share a type, as do root and
     * layoutAlbum, so swapping either pair still compiles.
     */
    public ActivityImagePickerBinding(ConstraintLayout root, FrameLayout adView, ImageButton ibBack,
                                      ImageView ivToggle, ConstraintLayout layoutAlbum,
                                      LinearLayout layoutSelectedAlbum, EpoxyRecyclerView rvAlbum,
                                      EpoxyRecyclerView rvGallery, TextView tvTitle) {
        this.root = root;
        this.adView = adView;
        this.ibBack = ibBack;
        this.ivToggle = ivToggle;
        this.layoutAlbum = layoutAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
