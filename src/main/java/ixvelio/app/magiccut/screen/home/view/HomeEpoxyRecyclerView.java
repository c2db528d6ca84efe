/*
 * List view for the home screen. Its constructor lazily creates a single HomeEpoxyController,
 * installs it and sets 12 dp between rows. Callers get that same controller from
 * getHomeServiceEpoxyController to supply items and callbacks.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;


import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HomeEpoxyRecyclerView extends EpoxyRecyclerView {

    public final Lazy controllerLazy;

    public HomeEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.controllerLazy = LazyKt.lazy(HomeEpoxyController::new);
        setController(getHomeServiceEpoxyController());
        setItemSpacingDp(12);
    }

    public final HomeEpoxyController getHomeServiceEpoxyController() {
        return (HomeEpoxyController) this.controllerLazy.getValue();
    }
}
