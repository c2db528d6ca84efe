package app.epoxy;

import qh.q_2;
import qh.y_2;
import qh.z_2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import xh.g_2;

public final class LabelHolder extends BaseEpoxyHolder {
    /**
     * Descriptor order is 0 title, 1 image count and 2 suffix icon. Callers index by these
     * positions, so reordering breaks their lookups.
     */
    public static final g_2[] properties;
    /**
     * tvLabel, tvCount and ivSuffix must exist in whatever layout this holder is bound to.
     */
    public final ViewProperty labelView = BaseEpoxyHolder.bind(R.id.tvLabel);
    public final ViewProperty countView = BaseEpoxyHolder.bind(R.id.tvCount);
    public final ViewProperty iconView = BaseEpoxyHolder.bind(R.id.ivSuffix);

    static {
        g_2[] delegatedProperties = new g_2[3];
        z_2 reflection = y_2.a;
        delegatedProperties[0] = new q_2(LabelHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[1] = new q_2(LabelHolder.class, "imageCount", "getImageCount()Landroid/widget/TextView;", 0);
        reflection.getClass();
        delegatedProperties[2] = new q_2(LabelHolder.class, "iconSuffix", "getIconSuffix()Landroid/widget/ImageView;", 0);
        reflection.getClass();
        properties = delegatedProperties;
    }
}
