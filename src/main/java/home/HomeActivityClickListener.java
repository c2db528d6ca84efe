/*
 * Handles a click on a HomeActivity, with kind fixed at construction choosing the action. For a
 * non-zero kind it records an analytics event with an empty Bundle. It then starts the image
 * picker by launching imagePickerCoroutine with an ActionWrapper around an ActivityRunnable.
 */
package home;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;

import action.ActionWrapper;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import runnables.ActivityRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two HomeActivity buttons, chosen by kind. 0 only checks the receiver. Any other value
 * logs HOMEPAGE_CLICK_ADD_PHOTO and posts the photo action.
 */
public final /* synthetic */ class HomeActivityClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeActivity activity;

    public /* synthetic */ HomeActivityClickListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // getClass only forces a null check on screen; its result is unused.
                homeActivity.screen.getClass();
                Bundle bundle = new Bundle();
                // The event is logged before the picker launch, so it is recorded even if the
                // launch throws.
                AnalyticsProvider.getInstance().logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
                // Uses the same ActionWrapper(2, ActivityRunnable(homeActivity, 21)) as kind 0 of
                // HomeClickHandler, so both entry points start the same picker flow.
                homeActivity.imagePickerCoroutine.launch(new ActionWrapper(2, new ActivityRunnable(homeActivity, 21)));
                return;
        }
    }
}
