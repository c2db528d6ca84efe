package app.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.Purchase;

import app.api.ApiService;
import app.billing.BillingError;
import app.billing.BillingErrorKind;
import app.billing.BillingErrorWrapper;
import app.billing.BillingState;
import app.channel.EventChannel;
import app.collectionutil.ListUtils;
import app.common.CoroutineIntrinsics;
import app.context.AppContextProvider;
import app.coroutines.CoroutineBuilders;
import app.flow.DelegatingFlow;
import app.flow.MutableValueFlow;
import app.flow.SharedFlowCommands;
import app.flow.StateFlows;
import app.image.ImageFiles;
import app.logging.AppLogger;
import app.logging.LoggerProvider;
import app.period.PeriodUnit;
import app.period.SubscriptionPeriod;
import app.plan.PremiumPlan2;
import app.prefs.AppPrefs;
import app.util.BooleanUtilsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

/**
 * Holds the billing state as a value flow, one-shot error events as a channel exposed through a
 * flow, and a pending counter starting at 0.
 */
public class SubscriptionViewModel extends ViewModel {
    public final ImageFiles bitmapHandler;
    public final SubscriptionRepository subscriptionRepository;
    public final Context context;
    public final ApiService call;
    public final MutableValueFlow state;
    public final DelegatingFlow stateFlow;
    public final EventChannel events;
    public final SharedFlowCommands eventFlow;
    public final MutableValueFlow pendingCount;

    public SubscriptionViewModel(
        Context context,
        ApiService call,
        ImageFiles bitmapHandler,
        SubscriptionRepository subscriptionRepository
    ) {
        this.bitmapHandler = bitmapHandler;
        this.subscriptionRepository = subscriptionRepository;
        this.context = context;
        this.call = call;
        this.state = StateFlows.create(BillingState.INITIAL);
        this.stateFlow = new DelegatingFlow(state);
        this.events = CoroutineIntrinsics.createChannel(0, null, 7);
        this.eventFlow = new SharedFlowCommands(events, false);
        this.pendingCount = StateFlows.create(0);
    }

    public final void refresh() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, new RefreshCoroutine(this, null), 3);
    }

    public SubscriptionRepository getSubscriptionRepository() {
        return subscriptionRepository;
    }

    /**
     * Code 1500 maps to SERVER_OUTAGE, 1600 to NETWORK, and every other code to API. Returns
     * COROUTINE_SUSPENDED while the send waits, otherwise Unit.
     */
    public final Object reportError(int code, BillingError error, Continuation $completion) {
        BillingErrorKind kind =
            switch (code) {
                case 1500 -> BillingErrorKind.SERVER_OUTAGE;
                case 1600 -> BillingErrorKind.NETWORK;
                default -> BillingErrorKind.API;
            };
        BillingErrorWrapper wrapper = new BillingErrorWrapper(kind, error);
        Object result = events.send(wrapper, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else return Unit.INSTANCE;
    }

    /**
     * Only the first pair is used. An empty list passes null, which clears the lifetime flag, type
     * and management link.
     */
    public void onPurchases(List purchaseToBillingPlans) {
        updateSubscription((Pair) ListUtils.firstOrNull(purchaseToBillingPlans));
    }

    /**
     * The update coroutine is only launched here, so the preference writes below run without
     * waiting for it.
     */
    public final void updateSubscription(Pair pair) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, new UpdateSubscriptionCoroutine(pair, null),
            3);
        // Writes false when the pair or its plan is null.
        AppPrefs.putBoolean("IS_LIFETIME", BooleanUtilsKt.orFalse(pair != null && (pair.getSecond()) != null ? ((PremiumPlan2) pair.getSecond()).isLifetime() : null), AppPrefs.prefs());
        String type = pair != null && (pair.getSecond()) != null ? ((PremiumPlan2) pair.getSecond()).getType() : null;
        AppPrefs.putString(AppPrefs.prefs(), "SUBSCRIPTION_TYPE", type == null ? "" : type);
        String packageName = pair != null && (pair.getFirst()) != null ? ((Purchase) pair.getFirst()).c.optString("packageName") : null;
        if (packageName == null) {
            packageName = "";
        }
        SubscriptionRepository repository = getSubscriptionRepository();
        String productId = pair != null && (pair.getFirst()) != null ? (String) ListUtils.firstOrNull(((Purchase) pair.getFirst()).a()) : null;
        if (productId == null) {
            productId = "";
        }
        // Still written when both values are empty, giving a link with blank sku and package.
        String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productId, packageName);
        AppPrefs.putString(AppPrefs.prefs(), "SUBSCRIPTION_MANAGEMENT_URL", url);

        final var purchaseTime = (Long) (pair != null && (pair.getFirst()) != null ? ((Purchase) pair.getFirst()).c.optLong("purchaseTime") : null);
        String duration = pair != null && pair.getSecond() != null ? ((PremiumPlan2) pair.getSecond()).getDuration() : null;
        // Expiry is only recomputed when both the purchase time and the plan duration exist.
        // Otherwise any previously stored expiry stays as it was.
        if (purchaseTime != null && duration != null) {
            java.util.Date startDate = new java.util.Date(purchaseTime.longValue());
            SubscriptionPeriod period;
            try {
                period = SubscriptionPeriod.parse(duration);
            } catch (Exception e) {
                String message = "Unable to parse duration " + duration;
                AppLogger logger = LoggerProvider.logger;
                logger.tag("LogService");
                logger.error(e, message);
                // An unparsable duration is logged and replaced by a fixed period, so an expiry is
                // still stored.
                period = new SubscriptionPeriod(new int[]{0, 0, 0, 7, 0, 0, 0, 0}, PeriodUnit.defaultUnit());
            }
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(startDate);
            // Fields are added from largest to smallest because Calendar clamps the day of month.
            // For example, Jan 31 plus one month gives the last day of February.
            calendar.add(java.util.Calendar.YEAR, period.getYears());
            calendar.add(java.util.Calendar.MONTH, period.getMonths());
            PeriodUnit unit = period.unit;
            calendar.add(java.util.Calendar.DAY_OF_MONTH, unit.amount(period, PeriodUnit.DAYS));
            calendar.add(java.util.Calendar.HOUR, unit.amount(period, PeriodUnit.HOURS));
            calendar.add(java.util.Calendar.MINUTE, unit.amount(period, PeriodUnit.MINUTES));

            long expiredAt = calendar.getTimeInMillis();
            // Stored in the "snap_edit" file with apply(), so the disk write finishes
            // asynchronously.
            AppContextProvider.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", expiredAt).apply();
            long delayMillis = calendar.getTimeInMillis() - System.currentTimeMillis();
            // An expiry already in the past schedules nothing. The delayed job runs in the
            // ViewModel scope and is cancelled when the ViewModel is cleared.
            if (delayMillis > 0) {
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, new DelayedSyncCoroutine(delayMillis, this, null),
                    3);
            }
        }
    }
}
