/*
 * A subclass of app.subscription.SubscriptionViewModel that keeps its own references to the
 * repository, ImageFiles and ApiService it passes to the base constructor. It also adds a state
 * flow that starts at null and is exposed read-only through readOnlyStateFlow. Nothing shown here
 * writes to that flow.
 */
package home;

import android.content.Context;

import api.ApiService;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.image.ImageFiles;

import ixvelio.app.magiccut.repository.SubscriptionRepository;


public final class SubscriptionStateViewModel extends app.subscription.SubscriptionViewModel {
    /**
     * Holds the ImageFiles instance given to the constructor.
     */
    public final ImageFiles billingManager;
    /**
     * Holds the ApiService instance given to the constructor.
     */
    public final ApiService dispatchers;
    public final StateFlow readOnlyStateFlow;
    public final SubscriptionRepository subscriptionRepository;
    public final MutableStateFlow stateFlow;

    public SubscriptionStateViewModel(Context context, ApiService apiService, ImageFiles imageFiles, SubscriptionRepository subscriptionRepository) {
        super(context, apiService, imageFiles, subscriptionRepository);
        this.subscriptionRepository = subscriptionRepository;
        this.billingManager = imageFiles;
        this.dispatchers = apiService;
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        // Readers get only a StateFlow view, so new values can be set only through stateFlow.
        this.readOnlyStateFlow = FlowKt.asStateFlow(this.stateFlow);
    }

    @Override // subscription.BaseSubscriptionViewModel
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
