package ixvelio.app.magiccut.screen.home.view;

import checks.ArgumentChecks;

import collectionutil.EmptyItemList;

/**
 * Observable holder for one HomeEpoxyController property. Each change requests a model build. The
 * index names the property: 0 items, 1 callback, 2 see-all, 3 more.
 */
public final class ModelBuildDelegate extends delegates.ObservableDelegate {

    public final int index;
    public final HomeEpoxyController controller;

    public ModelBuildDelegate(EmptyItemList value, HomeEpoxyController controller, int index) {
        super(value);
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final void onPropertyChanged(propertymeta.DelegatedProperty property) {
        HomeEpoxyController homeEpoxyController = this.controller;
        switch (this.index) {
            case 0 -> {
                ArgumentChecks.checkParameterNotNull(property, "property");
                homeEpoxyController.requestModelBuild();
            }
            case 1 -> {
                ArgumentChecks.checkParameterNotNull(property, "property");
                homeEpoxyController.requestModelBuild();
            }
            case 2 -> {
                ArgumentChecks.checkParameterNotNull(property, "property");
                homeEpoxyController.requestModelBuild();
            }


            default -> {
                ArgumentChecks.checkParameterNotNull(property, "property");
                homeEpoxyController.requestModelBuild();
            }
        }
    }
}
