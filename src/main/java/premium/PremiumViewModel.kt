package premium

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.image.ImageFiles
import app.subscription.SubscriptionViewModel
import com.android.billingclient.api.Purchase
import gk.PremiumPlan2
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The premium screen's view model. */
class PremiumViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    apiService: ApiService
) : SubscriptionViewModel(application, apiService, imageFiles, subscriptionRepository) {

    /** The plan the user has, as the screen shows it. */
    @JvmField
    val subscriptionState = MutableLiveData<Subscription>()

    /** What the screen shows while it buys (loading, processing, failure). */
    val events = MutableSharedFlow<UiState>()

    /** The purchases that the store reported, once they are acknowledged and stored. */
    val purchases = MutableSharedFlow<List<Purchase>>()

    init {
        // The store's answers after this screen opened: a purchase or restore, or a failure.
        viewModelScope.launch {
            subscriptionRepository.purchasesFlow.drop(1).filterNotNull().collect { list ->
                events.emit(UiState.Processing)
                val plans = subscriptionRepository.skuDetailsFlow.value.orEmpty()
                syncPurchases(this@PremiumViewModel, list.map { purchase -> Pair(purchase, plans.firstOrNull { it.getProductId() in purchase.products }) })
                events.emit(UiState.HideLoading)
                purchases.emit(list)
            }
        }
        viewModelScope.launch {
            subscriptionRepository.purchaseFailures.collect { events.emit(UiState.Failed) }
        }
    }

    /** Opens the store's purchase sheet for the plan. */
    fun startPurchase(activity: Activity, plan: PremiumPlan2) {
        viewModelScope.launch { getSubscriptionRepository().launchBillingFlow(activity, plan) }
    }

    /** Asks the store for everything bought, of both kinds; what it has comes back as purchases. */
    fun restorePurchases() {
        viewModelScope.launch {
            setLoadingState(this@PremiumViewModel, true)
            getSubscriptionRepository().loadSubscriptionState()
            setLoadingState(this@PremiumViewModel, false)
        }
    }

    /** Stores the first purchase with its plan; null clears the premium state. */
    fun onPurchaseResult(result: Pair<Purchase, PremiumPlan2?>?) = updateSubscription(result)
}
