/*
 * Observable property holder that HomeEpoxyController uses for its items and callbacks. After each
 * assignment it asks that controller to rebuild its models.
 */
package ixvelio.app.magiccut.screen.home.view;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ModelBuildDelegate extends kotlin.properties.ObservableProperty {

    public final int index;
    public final HomeEpoxyController controller;

    public ModelBuildDelegate(Object value, HomeEpoxyController controller, int index) {
        super(value);
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        HomeEpoxyController homeEpoxyController = this.controller;
        // Every index leads to the same requestModelBuild call. afterChange runs on each
        // assignment, so assigning an equal value still schedules a build.
        switch (this.index) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(property, "property");
                homeEpoxyController.requestModelBuild();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(property, "property");
                homeEpoxyController.requestModelBuild();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(property, "property");
                homeEpoxyController.requestModelBuild();
            }


            default -> {
                Intrinsics.checkNotNullParameter(property, "property");
                homeEpoxyController.requestModelBuild();
            }
        }
    }
}
