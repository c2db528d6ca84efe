/*
 * Holds the add-photo layout of the empty tile as a ViewProperty delegate. A one-entry KProperty
 * array supplies what EmptyImageEpoxyModel passes to the delegate's getValue.
 */
package app.epoxy;

import kotlin.jvm.internal.PropertyReference1Impl;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.BaseEpoxyHolder;
import ixvelio.app.magiccut.util.ViewProperty;

import kotlin.reflect.KProperty;

public final class EmptyImageHolder extends BaseEpoxyHolder {
    public static final KProperty[] properties;
    public final ViewProperty addPhotoView;

    static {
        // One entry only, so 0 is the sole valid index.
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new PropertyReference1Impl(EmptyImageHolder.class, "ibAddPhoto", "getIbAddPhoto()Landroid/widget/LinearLayout;", 0);
        properties = delegatedProperties;
    }

    public EmptyImageHolder() {
        this.addPhotoView = BaseEpoxyHolder.bind(R.id.vAddPhoto);
    }
}
