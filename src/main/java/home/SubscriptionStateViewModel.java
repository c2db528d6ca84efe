package home;

import android.content.Context;

import api.ApiService;

import app.flow.o1_2;
import app.flow.p1;
import app.flow.x0_2;

import app.image.ImageFiles;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

import subscription.BaseSubscriptionViewModel;

/**
 * Subscription view model that also exposes a state flow. The ImageFiles argument is kept as
 * billingManager and the ApiService as dispatchers.
 */
public final class SubscriptionStateViewModel extends BaseSubscriptionViewModel {
    public final ImageFiles billingManager;
    public final ApiService dispatchers;
    public final x0_2 readOnlyStateFlow;
    public final SubscriptionRepository subscriptionRepository;
    public final o1_2 stateFlow;

    public SubscriptionStateViewModel(Context context, ApiService apiService, ImageFiles imageFiles, SubscriptionRepository subscriptionRepository) {
        super(context, apiService, imageFiles, subscriptionRepository);
        this.subscriptionRepository = subscriptionRepository;
        this.billingManager = imageFiles;
        this.dispatchers = apiService;
        // The flow starts at null, so consumers must handle null until the first real value is
        // set.
        this.stateFlow = p1.a(null);
        this.readOnlyStateFlow = new x0_2(this.stateFlow);
    }

    @Override // subscription.BaseSubscriptionViewModel
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
