/*
 * A subclass of app.subscription.SubscriptionViewModel that calls ImageFiles.clearTempFiles once
 * when constructed and again in onCleared. It stores its constructor arguments and returns the
 * repository from getSubscriptionRepository.
 */
package home;

import android.content.Context;

import api.ApiService;

import app.image.ImageFiles;

import ixvelio.app.magiccut.repository.SubscriptionRepository;


public final class SubscriptionViewModel extends app.subscription.SubscriptionViewModel {
    public final ImageFiles billingManager;
    public final ApiService dispatchers;
    public final SubscriptionRepository subscriptionRepository;

    public SubscriptionViewModel(Context context, ApiService apiService, ImageFiles imageFiles, SubscriptionRepository subscriptionRepository) {
        super(context, apiService, imageFiles, subscriptionRepository);
        this.billingManager = imageFiles;
        this.subscriptionRepository = subscriptionRepository;
        this.dispatchers = apiService;
        ImageFiles.clearTempFiles();
    }

    @Override // app.subscription.SubscriptionViewModel
    public final void onCleared() {
        // Only null-checks billingManager; clearTempFiles is called statically and does not use
        // the instance.
        this.billingManager.getClass();
        ImageFiles.clearTempFiles();
    }

    @Override // app.subscription.SubscriptionViewModel
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
