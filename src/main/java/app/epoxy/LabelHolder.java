/*
 * Holds the label, count and suffix-icon views of a label row as ViewProperty delegates created
 * from view ids. The static properties array supplies the KProperty that each delegate's getValue
 * takes, indexed 0 label, 1 count, 2 icon, so callers' indices depend on this order.
 */
package app.epoxy;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import kotlin.reflect.KProperty;

public final class LabelHolder extends BaseEpoxyHolder {
    public static final KProperty[] properties;
    public final ViewProperty labelView = BaseEpoxyHolder.bind(R.id.tvLabel);
    public final ViewProperty countView = BaseEpoxyHolder.bind(R.id.tvCount);
    public final ViewProperty iconView = BaseEpoxyHolder.bind(R.id.ivSuffix);

    static {
        // Three entries, one per delegate, in the same order as the fields above.
        KProperty[] delegatedProperties = new KProperty[3];
        ReflectionFactory reflection = new ReflectionFactory();
        delegatedProperties[0] = new PropertyReference1Impl(LabelHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[1] = new PropertyReference1Impl(LabelHolder.class, "imageCount", "getImageCount()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[2] = new PropertyReference1Impl(LabelHolder.class, "iconSuffix", "getIconSuffix()Landroid/widget/ImageView;", 0);
        reflection.getClass();
        properties = delegatedProperties;
    }
}
