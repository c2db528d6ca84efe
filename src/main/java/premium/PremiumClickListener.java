package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;
import appcontext.AppContextProvider;
import checks.Intrinsics;
import lang.GridItemSize;
import logging.LoggerProvider;
import products.PlanProduct;

import com.bumptech.glide.e_2;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;

/**
 * One listener class for the buttons of the purchase detail dialog. action selects the button: 0
 * terms, 1 and 2 restore, 3 subscribe, 4 back, 5 close, any other value manage subscription.
 */
public final class PremiumClickListener implements View.OnClickListener {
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
                AnalyticsProvider.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", new Bundle(), false);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPurchaseDetailDialogFragment.getString(R.string.terms_and_policy_url)));
                // startActivity throws when no app can handle the VIEW intent. The exception is
                // logged so the click does not crash the screen.
                try {
                    premiumPurchaseDetailDialogFragment.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    LoggerProvider.INSTANCE.logException(e2);
                    return;
                }
            // Cases 1 and 2 log the same event and start the same restore.
            case 1:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                AnalyticsProvider.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle(), false);
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.viewModel$delegate.getValue()).restorePurchases();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                AnalyticsProvider.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle(), false);
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.viewModel$delegate.getValue()).restorePurchases();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                PlanProduct planProduct = premiumPurchaseDetailDialogFragment.plan;
                Bundle bundle = new Bundle();
                bundle.putAll(e_2.g(new GridItemSize("product_id", planProduct.getProductId())));
                AnalyticsProvider.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle, false);
                ((PremiumViewModel) premiumPurchaseDetailDialogFragment.viewModel$delegate.getValue()).subscribe(premiumPurchaseDetailDialogFragment.requireActivity(), planProduct);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                // Back finishes the whole host activity. Case 5 only closes this dialog.
                premiumPurchaseDetailDialogFragment.requireActivity().finish();
                AnalyticsProvider.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_CLICK_BACK", new Bundle(), false);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                premiumPurchaseDetailDialogFragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(premiumPurchaseDetailDialogFragment, "this$0");
                MagicCutApplication application = MagicCutApplication.instance;
                String managementUrl = AppContextProvider.getContext().getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                // If no management URL was stored, the intent gets an empty URI.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(managementUrl == null ? "" : managementUrl));
                premiumPurchaseDetailDialogFragment.startActivity(intent2);
                return;
        }
    }
}
