package app.epoxy;

import qh.q_2;
import qh.y_2;
import qh.z_2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import xh.g_2;

public final class AlbumHolder extends BaseEpoxyHolder {
    /**
     * Property descriptors are passed to each ViewProperty lookup. Index 0 is the title, 1 the
     * thumbnail, 2 the count and 3 the root. AlbumEpoxyModel reads them by these indices, so
     * reordering breaks its casts.
     */
    public static final g_2[] properties;
    /**
     * The ids are looked up in view_album_layout, the layout AlbumEpoxyModel inflates.
     */
    public final ViewProperty titleView = BaseEpoxyHolder.bind(R.id.tvName);
    public final ViewProperty thumbnailView = BaseEpoxyHolder.bind(R.id.ivThumbnail);
    public final ViewProperty countView = BaseEpoxyHolder.bind(R.id.tvCount);
    public final ViewProperty rootView = BaseEpoxyHolder.bind(R.id.rootLayout);

    static {
        z_2 reflection = y_2.a;
        g_2[] delegatedProperties = new g_2[4];
        delegatedProperties[0] = new q_2(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[1] = new q_2(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
        reflection.getClass();
        delegatedProperties[2] = new q_2(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[3] = new q_2(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
        reflection.getClass();
        properties = delegatedProperties;
    }
}
