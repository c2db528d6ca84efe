/*
 * Epoxy Carousel used for each home category row. getSnapHelperFactory returns null, so no snap
 * helper is attached and the row scrolls freely.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.Carousel;

public final class HomeCarouselView extends Carousel {

    public HomeCarouselView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
