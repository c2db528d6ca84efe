/*
 * Handles a tap on one tier choice in a SelectTierSheet. Each listener holds the index of its
 * choice and the sheet it belongs to. A tap first logs a POPUP_SELECT_TIER_TAP analytics event
 * with the chosen tier and the sheet's service mode. It then hands off to the sheet's
 * DownloadRequest if one is set, and finally dismisses the sheet. The standard tier starts a
 * WatchAdWarningTask on the editor activity, while the pro tier opens a screen through the
 * activity's result launcher.
 */
package app.binding2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsProvider;
import app.editor.jobs.DownloadRequest;
import app.editor.jobs.WatchAdWarningTask;
import intents.IntentFactory;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TierClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed. Only the value 0 is told apart, so indices such as 1,
     * 2 or -1 all behave as the pro tier.
     */
    public final int tierIndex;
    public final SelectTierSheet fragment;

    public TierClickListener(SelectTierSheet selectTierSheet, int tierIndex) {
        this.tierIndex = tierIndex;
        this.fragment = selectTierSheet;
    }

    // Index 0 picks the standard tier, any other index the pro tier.
    @Override
    public final void onClick(View view) {
        int tierIndex = this.tierIndex;
        SelectTierSheet fragment = this.fragment;
        switch (tierIndex) {
            case 0: {
                int defaultIndex = SelectTierSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Pair[] pairs = new Pair[2];
                String serviceMode = fragment.getServiceMode();
                Bundle bundle = new Bundle();
                Bundle params = new Bundle();
                params.putString("session_id", "");
                pairs[0] = new Pair("tier", "standard");
                pairs[1] = new Pair("service_mode", serviceMode);
                // The tier and service_mode pairs are merged into params after session_id, so the
                // logged event carries exactly these three keys.
                params.putAll(BundleKt.bundleOf(pairs));
                AnalyticsProvider.getInstance().logEvent("POPUP_SELECT_TIER_TAP", params);
                DownloadRequest downloadRequest = fragment.listener;
                // With no listener, the tap only logs the event and dismisses; no save flow
                // starts.
                if (downloadRequest != null) {
                    LayerEditorActivity layerEditorActivity = downloadRequest.activity;
                    // launchWhenStarted holds the task back until the activity's lifecycle is at
                    // least STARTED, so a tap while the editor is stopped does not run it at once.
                    // The request's callback and the activity are both handed to the task.
                    LifecycleOwnerKt.getLifecycleScope(layerEditorActivity).launchWhenStarted(new WatchAdWarningTask(downloadRequest.callback, layerEditorActivity, null));
                }
                fragment.dismiss();
                break;
            }
            default: {
                int defaultIndex = SelectTierSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Pair[] pairs = new Pair[2];
                String serviceMode = fragment.getServiceMode();
                Bundle bundle = new Bundle();
                Bundle params = new Bundle();
                params.putString("session_id", "");
                pairs[0] = new Pair("tier", "pro");
                pairs[1] = new Pair("service_mode", serviceMode);
                params.putAll(BundleKt.bundleOf(pairs));
                AnalyticsProvider.getInstance().logEvent("POPUP_SELECT_TIER_TAP", params);
                DownloadRequest downloadRequest = fragment.listener;
                if (downloadRequest != null) {
                    Function0 callback = downloadRequest.callback;
                    LayerEditorActivity layerEditorActivity = downloadRequest.activity;
                    // The pro branch starts no coroutine. It stores the request's callback in the
                    // activity's mainState field and then launches an intent built for the
                    // "select_save_option" key through pickResultLauncher.
                    layerEditorActivity.mainState = callback;
                    int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                    Intent intent = IntentFactory.createIntent(layerEditorActivity, "select_save_option");
                    layerEditorActivity.pickResultLauncher.launch(intent);
                }
                // dismiss() runs in both branches after the listener work, whether or not a listener was
                // set.
                fragment.dismiss();
                break;
            }
        }
    }
}
