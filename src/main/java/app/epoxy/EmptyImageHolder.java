package app.epoxy;

import qh.q_2;
import qh.y_2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import xh.g_2;

public final class EmptyImageHolder extends BaseEpoxyHolder {
    /**
     * Holds one descriptor at index 0, used when reading addPhotoView. The model casts that view
     * to LinearLayout.
     */
    public static final g_2[] properties;
    public final ViewProperty addPhotoView;

    static {
        g_2[] delegatedProperties = new g_2[1];
        delegatedProperties[0] = new q_2(EmptyImageHolder.class, "ibAddPhoto", "getIbAddPhoto()Landroid/widget/LinearLayout;", 0);
        y_2.a.getClass();
        properties = delegatedProperties;
    }

    public EmptyImageHolder() {
        // vAddPhoto is looked up in view_empty_image_layout, the layout EmptyImageEpoxyModel
        // inflates.
        this.addPhotoView = BaseEpoxyHolder.bind(R.id.vAddPhoto);
    }
}
