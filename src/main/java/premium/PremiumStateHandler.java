/*
 * A one-argument callback for the premium plan screen whose behavior is picked by the
 * constructor's kind. Kind 0 takes a Subscription and switches the layout between two views. The
 * not-purchased view shows the plan list and a restore action, and it launches one coroutine on
 * the view model and another on the activity's lifecycle. The purchased view shows the current
 * plan and next billing date and hides the plan list. Kinds 1 and above take a View: kind 1 asks
 * for a rating, and other kinds open a purchase-detail dialog for the adapter's selected plan.
 */
package premium;

import android.view.View;

import app.binding.PremiumPlanBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import gk.PremiumPlan2;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.LifecycleOwnerKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import ixvelio.app.magiccut.util.LifecycleLaunchCoroutine;

public final class PremiumStateHandler extends Lambda implements Function1 {
    /**
     * 0 handles a Subscription, 1 shows the rating prompt, and any other value opens the purchase
     * detail. invoke and onClick both switch on it.
     */
    public final int kind;
    public final PremiumPlanActivity activity;

    public PremiumStateHandler(PremiumPlanActivity premiumPlanActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = premiumPlanActivity;
    }

    /**
     * Any kind except 1, including 0, takes the default branch here.
     */
    public final void onClick(View view) {
        int kind = this.kind;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                premiumPlanActivity.showRatingPrompt();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                SubscriptionAdapter subscriptionAdapter = premiumPlanActivity.adapter;
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                PremiumPlan2 planProduct = subscriptionAdapter.selectedProduct;
                // Without a selected plan the tap does nothing, and no message appears.
                if (planProduct != null) {
                    PremiumPurchaseDetailDialogFragment premiumPurchaseDetailDialogFragment = new PremiumPurchaseDetailDialogFragment(planProduct);
                    premiumPurchaseDetailDialogFragment.show(premiumPlanActivity.getSupportFragmentManager(), (String) null);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (kind) {
            case 0:
                Subscription subscription = (Subscription) obj;
                // Ordinal 0 builds the not-purchased layout and 1 the purchased one; higher
                // ordinals change nothing on screen.
                int ordinal = subscription.plan.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // Every access rechecks the late-initialized binding, so a null binding
                        // throws instead of skipping the update.
                        PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                        if (premiumPlanBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View recyclerView = premiumPlanBinding.rvSubscription;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvSubscription");
                        // 8 is View.GONE and 0 is View.VISIBLE. The purchased view hides the plan
                        // list and the not-purchased group, and shows the purchased group.
                        recyclerView.setVisibility(8);
                        PremiumPlanBinding premiumPlanBinding2 = premiumPlanActivity.binding;
                        if (premiumPlanBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View linearLayout = premiumPlanBinding2.groupNotPurchased;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "groupNotPurchased");
                        linearLayout.setVisibility(8);
                        PremiumPlanBinding premiumPlanBinding3 = premiumPlanActivity.binding;
                        if (premiumPlanBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View linearLayout2 = premiumPlanBinding3.groupPurchased;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "groupPurchased");
                        linearLayout2.setVisibility(0);
                        PremiumPlanBinding premiumPlanBinding4 = premiumPlanActivity.binding;
                        if (premiumPlanBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Lifetime plans show a fixed title; other plans have the subscription's
                        // type formatted into the current-subscription text.
                        String string = subscription.isLifetime ? premiumPlanActivity.getString(R.string.premium_plan_lifetime_title) : premiumPlanActivity.getString(R.string.premium_plan_current_subscription, subscription.type);
                        premiumPlanBinding4.tvCurrentSubscription.setText(string);
                        PremiumPlanBinding premiumPlanBinding5 = premiumPlanActivity.binding;
                        if (premiumPlanBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View textView = premiumPlanBinding5.tvSubscriptionAction;
                        Intrinsics.checkNotNullExpressionValue(textView, "tvSubscriptionAction");
                        // The action text is hidden here, though a click listener is still
                        // attached to it at the end of this branch.
                        textView.setVisibility(8);
                        PremiumPlanBinding premiumPlanBinding6 = premiumPlanActivity.binding;
                        if (premiumPlanBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MagicCutApplication application = MagicCutApplication.instance;
                        Object[] formatArgs = new Object[1];
                        // The expiry time is read from the "snap_edit" preferences rather than
                        // from subscription.nextBillingDate. A missing value gives 0, which
                        // formats as the epoch in the device's time zone.
                        long expiredAt = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0)
                                .getLong("SUBSCRIPTION_EXPIRED_AT", 0L);
                        // The pattern uses the default locale for the month abbreviation.
                        formatArgs[0] = new SimpleDateFormat("MMM dd, yyyy").format(new Date(expiredAt));
                        Intrinsics.checkNotNullExpressionValue(formatArgs[0], "format(...)");
                        String string2 = premiumPlanActivity.getString(R.string.premium_plan_next_billing_date, formatArgs);
                        premiumPlanBinding6.tvNextBillingDate.setText(string2);
                        PremiumPlanBinding premiumPlanBinding7 = premiumPlanActivity.binding;
                        if (premiumPlanBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View textView2 = premiumPlanBinding7.tvDivider;
                        Intrinsics.checkNotNullExpressionValue(textView2, "tvDivider");
                        textView2.setVisibility(8);
                        PremiumPlanBinding premiumPlanBinding8 = premiumPlanActivity.binding;
                        if (premiumPlanBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Action 3 of PlanClickListener; the not-purchased branch attaches action
                        // 4 instead.
                        premiumPlanBinding8.tvSubscriptionAction.setOnClickListener(new PlanClickListener(premiumPlanActivity, 3));
                    }
                } else {
                    // Not-purchased branch. The first coroutine runs in the view model's scope, so
                    // it is tied to the view model's lifetime rather than the activity's.
                    PremiumViewModel viewModel = premiumPlanActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubscriptionsCoroutine(viewModel, null));
                    PremiumPlanBinding premiumPlanBinding9 = premiumPlanActivity.binding;
                    if (premiumPlanBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView2 = premiumPlanBinding9.rvSubscription;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvSubscription");
                    recyclerView2.setVisibility(0);
                    PremiumPlanBinding premiumPlanBinding10 = premiumPlanActivity.binding;
                    if (premiumPlanBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View linearLayout3 = premiumPlanBinding10.groupNotPurchased;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "groupNotPurchased");
                    linearLayout3.setVisibility(0);
                    PremiumPlanBinding premiumPlanBinding11 = premiumPlanActivity.binding;
                    if (premiumPlanBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View linearLayout4 = premiumPlanBinding11.groupPurchased;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "groupPurchased");
                    linearLayout4.setVisibility(8);
                    PremiumPlanBinding premiumPlanBinding12 = premiumPlanActivity.binding;
                    if (premiumPlanBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The action text gets the restore label here, and its listener is action 4.
                    premiumPlanBinding12.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
                    PremiumPlanBinding premiumPlanBinding13 = premiumPlanActivity.binding;
                    if (premiumPlanBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    premiumPlanBinding13.tvSubscriptionAction.setOnClickListener(new PlanClickListener(premiumPlanActivity, 4));
                    // The restore coroutine is wrapped in LifecycleLaunchCoroutine and launched in
                    // the activity's lifecycle scope, so it is cancelled when the activity is
                    // destroyed.
                    RestoreCoroutine restoreCoroutine = new RestoreCoroutine(premiumPlanActivity, null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumPlanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleLaunchCoroutine(premiumPlanActivity, restoreCoroutine, null));
                }
                return unit;
            case 1:
                // Kinds 1 and above pass the View to onClick, which switches on kind again.
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
