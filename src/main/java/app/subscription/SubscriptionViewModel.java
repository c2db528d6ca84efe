/*
 * Holds billing UI state and one-shot error events for the subscription screen, and records the
 * active purchase in app preferences. state starts at BillingState.INITIAL and is exposed
 * read-only as stateFlow. events is exposed as eventFlow, which reportError feeds with wrapped
 * errors. onPurchases passes the first purchase/plan pair to updateSubscription, which launches an
 * update coroutine, stores the lifetime flag, plan type, management URL and expiry time, and
 * schedules a delayed sync for the expiry. refresh and all these coroutines run in viewModelScope,
 * so they are cancelled when the ViewModel is cleared.
 */
package app.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.Purchase;

import api.ApiService;
import app.billing.BillingError;
import app.billing.BillingErrorKind;
import app.billing.BillingErrorWrapper;
import app.billing.BillingState;
import app.image.ImageFiles;
import common.AppPrefs;
import app.util.BooleanUtilsKt;
import gk.PremiumPlan2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.joda.time.Period;
import ixvelio.app.magiccut.MagicCutApplication;
import timber.log.Timber;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

public class SubscriptionViewModel extends ViewModel {
    public final ImageFiles bitmapHandler;
    public final SubscriptionRepository subscriptionRepository;
    public final Context context;
    public final ApiService call;
    public final MutableStateFlow state;
    public final StateFlow stateFlow;
    public final Channel events;
    public final Flow eventFlow;
    public final MutableStateFlow pendingCount;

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
        this.state = StateFlowKt.MutableStateFlow(BillingState.INITIAL);
        this.stateFlow = FlowKt.asStateFlow(state);
        // Capacity 0 makes a rendezvous channel: send suspends until a collector of eventFlow
        // receives, and nothing is buffered meanwhile.
        this.events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(events);
        this.pendingCount = StateFlowKt.MutableStateFlow(0);
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this));
    }

    public SubscriptionRepository getSubscriptionRepository() {
        return subscriptionRepository;
    }

    /**
     * Maps 1500 to SERVER_OUTAGE, 1600 to NETWORK and any other code (for example 400) to API.
     * Following the suspend calling convention, it returns COROUTINE_SUSPENDED while send waits,
     * else Unit.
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
     * An empty list gives a null pair, which updateSubscription stores as lifetime false, an empty
     * type, a URL with empty sku and package, and no expiry.
     */
    public void onPurchases(List purchaseToBillingPlans) {
        updateSubscription((Pair) CollectionsKt.firstOrNull(purchaseToBillingPlans));
    }

    public final void updateSubscription(Pair pair) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSubscriptionCoroutine(pair));
        // orFalse turns the null from a missing pair or plan into false.
        AppPrefs.putBoolean("IS_LIFETIME", BooleanUtilsKt.orFalse(pair != null && (pair.getSecond()) != null ? ((PremiumPlan2) pair.getSecond()).isLifetime() : null), AppPrefs.preferences());
        String type = pair != null && (pair.getSecond()) != null ? ((PremiumPlan2) pair.getSecond()).getType() : null;
        AppPrefs.putString(AppPrefs.preferences(), "SUBSCRIPTION_TYPE", type == null ? "" : type);
        String packageName = pair != null && (pair.getFirst()) != null ? ((Purchase) pair.getFirst()).getPackageName() : null;
        if (packageName == null) {
            packageName = "";
        }
        SubscriptionRepository repository = getSubscriptionRepository();
        String productId = pair != null && (pair.getFirst()) != null ? (String) CollectionsKt.firstOrNull(((Purchase) pair.getFirst()).getProducts()) : null;
        if (productId == null) {
            productId = "";
        }
        // The first placeholder takes the product id and the second the package name.
        String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productId, packageName);
        AppPrefs.putString(AppPrefs.preferences(), "SUBSCRIPTION_MANAGEMENT_URL", url);

        // Purchase time is milliseconds since the epoch, as the billing library reports it.
        final var purchaseTime = (Long) (pair != null && (pair.getFirst()) != null ? ((Purchase) pair.getFirst()).getPurchaseTime() : null);
        String duration = pair != null && pair.getSecond() != null ? ((PremiumPlan2) pair.getSecond()).getDuration() : null;
        if (purchaseTime != null && duration != null) {
            java.util.Date startDate = new java.util.Date(purchaseTime.longValue());
            Period period;
            try {
                // Durations are ISO-8601 periods such as "P1M". One that fails to parse is logged
                // and treated as seven days.
                period = Period.parse(duration);
            } catch (Exception e) {
                String message = "Unable to parse duration " + duration;
                Timber.Forest.tag("LogService");
                Timber.Forest.e(e, message);
                period = Period.days(7);
            }
            // Fields are added largest first, and seconds are ignored. Calendar clamps the day, so
            // P1M from 31 January lands on the last day of February.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(java.util.Calendar.YEAR, period.getYears());
            calendar.add(java.util.Calendar.MONTH, period.getMonths());
            calendar.add(java.util.Calendar.WEEK_OF_YEAR, period.getWeeks());
            calendar.add(java.util.Calendar.DAY_OF_MONTH, period.getDays());
            calendar.add(java.util.Calendar.HOUR, period.getHours());
            calendar.add(java.util.Calendar.MINUTE, period.getMinutes());

            // Expiry is stored in milliseconds even when it is already in the past.
            long expiredAt = calendar.getTimeInMillis();
            MagicCutApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", expiredAt).apply();
            // For example, an expiry ten days away gives 864,000,000 ms of delay. When the expiry
            // has passed, no sync is scheduled.
            long delayMillis = calendar.getTimeInMillis() - System.currentTimeMillis();
            if (delayMillis > 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSyncCoroutine(delayMillis, this, null));
            }
        }
    }
}
