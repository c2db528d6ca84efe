package app.binding2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.g3_2;

import analytics.AnalyticsProvider;
import app.editor.jobs.DownloadRequest;
import app.editor.jobs.WatchAdWarningTask;
import callback.VoidCallback;
import grid.GridItemSize;
import intents.IntentFactory;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import v9.b4_2;

/**
 * Click handler for one tier option in SelectTierSheet. tierIndex is fixed for each button at
 * construction.
 */
public final class TierClickListener implements View.OnClickListener {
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
                b4_2.k(fragment, "this$0");
                GridItemSize[] pairs = new GridItemSize[2];
                String serviceMode = fragment.getServiceMode();
                Bundle bundle = new Bundle();
                Bundle params = new Bundle();
                params.putString("session_id", "");
                pairs[0] = new GridItemSize("tier", "standard");
                pairs[1] = new GridItemSize("service_mode", serviceMode);
                // tier and service_mode are added after session_id. putAll overwrites a key of the
                // same name, so these keys must stay distinct.
                params.putAll(e_2.g(pairs));
                // The tap event is logged before the listener is checked, so it is recorded even
                // when no DownloadRequest is set.
                AnalyticsProvider.getInstance().a.b(null, "POPUP_SELECT_TIER_TAP", params, false);
                DownloadRequest downloadRequest = fragment.listener;
                // With no listener, the tap only logs the event and calls V(); no save flow
                // starts.
                if (downloadRequest != null) {
                    LayerEditorActivity layerEditorActivity = downloadRequest.activity;
                    g3_2.l(layerEditorActivity).f(new WatchAdWarningTask(downloadRequest.callback, layerEditorActivity, null));
                }
                fragment.V();
                break;
            }
            default: {
                int defaultIndex = SelectTierSheet.DEFAULT_INDEX;
                b4_2.k(fragment, "this$0");
                GridItemSize[] pairs = new GridItemSize[2];
                String serviceMode = fragment.getServiceMode();
                Bundle bundle = new Bundle();
                Bundle params = new Bundle();
                params.putString("session_id", "");
                pairs[0] = new GridItemSize("tier", "pro");
                pairs[1] = new GridItemSize("service_mode", serviceMode);
                params.putAll(e_2.g(pairs));
                AnalyticsProvider.getInstance().a.b(null, "POPUP_SELECT_TIER_TAP", params, false);
                DownloadRequest downloadRequest = fragment.listener;
                if (downloadRequest != null) {
                    VoidCallback callback = downloadRequest.callback;
                    LayerEditorActivity layerEditorActivity = downloadRequest.activity;
                    // The callback is stored on the activity before the premium screen is
                    // launched; only the intent goes through the launcher.
                    layerEditorActivity.mainState = callback;
                    int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                    Intent intent = IntentFactory.createIntent(layerEditorActivity, "select_save_option");
                    layerEditorActivity.pickImageLauncher.i(intent);
                }
                // V() runs in both branches after the listener work, whether or not a listener was
                // set.
                fragment.V();
                break;
            }
        }
    }
}
