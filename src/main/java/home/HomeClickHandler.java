/*
 * A Kotlin one-argument function of a View, used as a click callback for HomeActivity. invoke
 * casts its argument to View, runs handleClick and returns Unit. handleClick branches on kind.
 * Kind 0 logs HOMEPAGE_CLICK_PHOTO_LIBRARY and launches imagePickerCoroutine. Any other kind
 * builds an empty Template, passes it to openTemplate and then logs HOMEPAGE_CLICK_BLANK_CANVAS.
 */
package home;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;

import action.ActionWrapper;

import kotlin.Unit;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import runnables.ActivityRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler whose behaviour depends on kind. 0 opens the photo library and any other
 * value opens a blank canvas.
 */
public final class HomeClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeActivity activity;

    public final void handleClick(View view) {
        int i = this.kind;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                // Throws if the view is null, even though the view is not used afterwards.
                Intrinsics.checkNotNullParameter(view, "it");
                homeActivity.screen.getClass();
                Bundle bundle = new Bundle();
                AnalyticsProvider.getInstance().logEvent("HOMEPAGE_CLICK_PHOTO_LIBRARY", bundle);
                homeActivity.imagePickerCoroutine.launch(new ActionWrapper(2, new ActivityRunnable(homeActivity, 21)));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Builds the blank template from "empty_template", an AspectRatio of 1920 and 2560
                // (a 3:4 ratio), a Background whose only non-null value is "#ffffff", and an empty
                // list. Every other optional argument is null or false.
                Template template = new Template("empty_template", null, null, false, null, null, false,
                        new AspectRatio(1920, 2560), new Background(null, null, null, null, "#ffffff"),
                        kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null);
                // The template is opened before the event is logged, so if openTemplate throws, no
                // HOMEPAGE_CLICK_BLANK_CANVAS event is recorded.
                homeActivity.openTemplate(template);
                homeActivity.screen.getClass();
                Bundle blankCanvasBundle = new Bundle();
                AnalyticsProvider.getInstance().logEvent("HOMEPAGE_CLICK_BLANK_CANVAS", blankCanvasBundle);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Both cases do the same thing because handleClick branches on kind itself.
                handleClick((View) obj);
                return unit;
            default:
                // An argument that is not a View fails here with a ClassCastException.
                handleClick((View) obj);
                return unit;
        }
    }

    public /* synthetic */ HomeClickHandler(HomeActivity homeActivity, int kind) {
        // super(1) declares this Lambda's arity as one argument.
        super(1);
        this.kind = kind;
        this.activity = homeActivity;
    }
}
