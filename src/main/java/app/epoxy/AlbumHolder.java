/*
 * Holds the four views of an album row as ViewProperty delegates, each created from a view id in
 * the row layout. The static properties array supplies the KProperty that each delegate's getValue
 * expects. AlbumEpoxyModel picks entries by index, so the array order (title, thumbnail, count,
 * root) must stay aligned with the indices it uses.
 */
package app.epoxy;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import kotlin.reflect.KProperty;

public final class AlbumHolder extends BaseEpoxyHolder {
    public static final KProperty[] properties;
    public final ViewProperty titleView = BaseEpoxyHolder.bind(R.id.tvName);
    public final ViewProperty thumbnailView = BaseEpoxyHolder.bind(R.id.ivThumbnail);
    public final ViewProperty countView = BaseEpoxyHolder.bind(R.id.tvCount);
    public final ViewProperty rootView = BaseEpoxyHolder.bind(R.id.rootLayout);

    static {
        ReflectionFactory reflection = new ReflectionFactory();
        // Exactly four entries, one per delegate; an index of 4 or more throws
        // ArrayIndexOutOfBoundsException.
        KProperty[] delegatedProperties = new KProperty[4];
        delegatedProperties[0] = new PropertyReference1Impl(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[1] = new PropertyReference1Impl(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
        reflection.getClass();
        delegatedProperties[2] = new PropertyReference1Impl(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[3] = new PropertyReference1Impl(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
        reflection.getClass();
        properties = delegatedProperties;
    }
}
