/*
 * Handles clicks on the premium plan screen by dispatching on actionId to one of five behaviours
 * on the captured PremiumPlanActivity: buying the selected product, going back, opening the terms
 * page, opening the subscription management page, or restoring purchases. Buying and restoring go
 * through the activity's view model, and those two paths plus the terms path log an analytics
 * event first. The two link-opening paths catch any failure to start an activity and log it with
 * Timber instead of letting it propagate.
 */
package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;


import kotlin.Pair;

import timber.log.Timber;

import gk.PremiumPlan2;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * Chooses the behaviour in onClick: 0 buy, 1 back, 2 terms, 3 subscription management, any
     * other value restore purchases.
     */
    public final int actionId;
    public final PremiumPlanActivity activity;

    public PlanClickListener(PremiumPlanActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                PremiumPlanActivity activity = this.activity;
                int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubscriptionAdapter subscriptionAdapter = activity.adapter;
                // adapter is a late-initialised property, so reading it before the activity
                // assigns it throws rather than yielding null.
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                PremiumPlan2 product = subscriptionAdapter.selectedProduct;
                // With no plan selected the click does nothing: no event is logged and no purchase
                // starts.
                if (product != null) {
                    String productId = product.getProductId();
                    Bundle bundle = new Bundle();
                    // The event bundle carries the chosen product ID under the key product_id.
                    Pair[] params = {new Pair("product_id", productId)};
                    bundle.putAll(androidx.core.os.BundleKt.bundleOf(params));
                    AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                    activity.getViewModel().startPurchase(activity, product);
                }
                return;
            }
            case 1: {
                PremiumPlanActivity activity = this.activity;
                int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 2: {
                PremiumPlanActivity activity = this.activity;
                int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // The URL comes from a string resource; if no app can handle the view intent,
                // startActivity throws and the catch logs it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_and_policy_url)));
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return;
                }
            }
            case 3: {
                PremiumPlanActivity activity = this.activity;
                int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MagicCutApplication application = MagicCutApplication.instance;
                // The URL is read from the snap_edit preferences in mode 0 (private); when the key
                // is unset an empty string is parsed, so the intent still gets a Uri.
                String url = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                Uri uri = Uri.parse(url == null ? "" : url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
            }
            // Any actionId outside 0 to 3 lands here, so restore is also what an unexpected value
            // triggers.
            default: {
                PremiumPlanActivity activity = this.activity;
                int initialValue = PremiumPlanActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                activity.getViewModel().restorePurchases();
                return;
            }
        }
    }
}
