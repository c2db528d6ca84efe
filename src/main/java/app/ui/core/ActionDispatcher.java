/*
 * Runs one of several UI actions as a no-argument Kotlin callback: the constructor captures an
 * integer kind and two objects, and invoke calls execute, which casts both objects to the types
 * that kind needs. Kind 19 opens a template, 20 starts RemovingBackgroundActivity through the
 * activity's resultLauncher, and 21 launches a PreviousPageCoroutine and logs a back click. Every
 * other kind runs a captured callback and logs a skip click. A mismatch between kind and captured
 * objects fails with ClassCastException.
 */
package app.ui.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import analytics.AnalyticsProvider;

import androidx.core.os.BundleKt;

import com.google.accompanist.pager.PagerState;

import dl.BaseTemplateActivity;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import onboardingui.PreviousPageCoroutine;

/**
 * No-argument lambda whose result is selected by {@code kind}.
 */
public final class ActionDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ActionDispatcher(int kind, Object primary, Object secondary) {
        super(0);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets the same three fields as the other constructor; only the argument order differs, so the
     * overload is picked by argument types.
     */
    public ActionDispatcher(Object secondary, Object primary, int kind) {
        super(0);
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke() {
        // The Unit result gives Kotlin callers of Function0 a value.
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Bodies without a result.
     */
    public final void execute() {
        switch (kind) {
            case 19 -> ((BaseTemplateActivity) primary).openTemplate((Template) secondary);
            case 20 -> {
                HomeActivity activity = (HomeActivity) primary;
                Uri uri = (Uri) secondary;
                Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
                intent.setData(uri);
                activity.resultLauncher.launch(intent);
            }
            case 21 -> {
                CoroutineScope scope = (CoroutineScope) primary;
                var item = (PagerState) secondary;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousPageCoroutine(item, null));
                // stringPlus turns page 2 into step_2; the page is read as soon as launch returns,
                // when the launched coroutine may not have run yet.
                String value = Intrinsics.stringPlus("step_", item.getCurrentPage());
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("step", value)});
                AnalyticsProvider.getInstance().logEvent("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
            }
            // Any kind other than 19, 20 and 21 lands here, so primary must be a PagerState and
            // secondary a Function0; the callback runs before the page is read and logged.
            default -> {
                Object step = primary;
                ((Function0) secondary).invoke();
                String value = Intrinsics.stringPlus("step_", ((PagerState) step).getCurrentPage());
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("step", value)});
                AnalyticsProvider.getInstance().logEvent("ONBOARD_WALKTHROUGH_CLICK_SKIP", bundle);
            }
        }
    }
}
