/*
 * Routes taps on the purchase-detail screen to one of seven actions, chosen by the integer given
 * at construction. The actions are: open the terms page, restore purchases (actions 1 and 2 do the
 * same), start a purchase of the fragment's plan, finish the host activity, dismiss the dialog,
 * or, for any other value, open the subscription-management link kept in shared preferences. Each
 * action works through the fragment this listener holds. Most of them log an analytics event
 * before acting.
 */
package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import timber.log.Timber;
import gk.PremiumPlan2;

import androidx.core.os.BundleKt;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 5 each have their own case, and any other value
     * falls to the management-link branch.
     */
    public final int action;
    public final PremiumPurchaseDetailDialogFragment fragment;

    public PremiumClickListener(PremiumPurchaseDetailDialogFragment premiumPurchaseDetailDialogFragment, int action) {
        this.action = action;
        this.fragment = premiumPurchaseDetailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumPurchaseDetailDialogFragment premiumPurchaseDetailDialogFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", new Bundle());
                // The URL comes from string resources. startActivity throws when no app can handle
                // a VIEW intent, so that failure is only logged and the click ends quietly.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPurchaseDetailDialogFragment.getString(R.string.terms_and_policy_url)));
                try {
                    premiumPurchaseDetailDialogFragment.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    Timber.Forest.e(e2);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                // Actions 1 and 2 are identical: both log the same restore event and ask the view
                // model to restore purchases.
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle());
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.getViewModel()).restorePurchases();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle());
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.getViewModel()).restorePurchases();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                // The fragment's plan supplies the product id for the analytics bundle, and the
                // plan itself is handed to the view model together with the host activity.
                PremiumPlan2 planProduct = premiumPurchaseDetailDialogFragment.plan;
                Bundle bundle = new Bundle();
                bundle.putAll(BundleKt.bundleOf(new Pair("product_id", planProduct.getProductId())));
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.getViewModel()).startPurchase(premiumPurchaseDetailDialogFragment.requireActivity(), planProduct);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                // The activity is finished before the back event is logged. finish only schedules
                // teardown, so the logging call still runs.
                premiumPurchaseDetailDialogFragment.requireActivity().finish();
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_BACK", new Bundle());
                return;
            case 5:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                // Only the dialog closes here; the host activity stays open, unlike action 4.
                premiumPurchaseDetailDialogFragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                MagicCutApplication application = MagicCutApplication.instance;
                // The link is read from the "snap_edit" preferences. When it is absent, an empty
                // string is parsed instead, so the intent is still built and any launch failure is
                // caught below.
                String managementUrl = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(managementUrl == null ? "" : managementUrl));
                // Launch failures are logged so the dialog stays open.
                try {
                    premiumPurchaseDetailDialogFragment.startActivity(intent2);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}
