package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.b1_2;

import checks.ArgumentChecks;

import com.airbnb.epoxy.EpoxyRecyclerView;

import lazyinit.LazyHolder;

/**
 * The constructor reads the lazy controller at once, so it is created and attached before any
 * items can be set.
 */
public final class HomeEpoxyRecyclerView extends EpoxyRecyclerView {

    public final LazyHolder controllerLazy;

    public HomeEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ArgumentChecks.checkParameterNotNull(context, "context");
        this.controllerLazy = new LazyHolder(b1_2.C);
        setController(getHomeServiceEpoxyController());
        setItemSpacingDp(12);
    }

    public final HomeEpoxyController getHomeServiceEpoxyController() {
        return (HomeEpoxyController) this.controllerLazy.getValue();
    }
}
