package premium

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
import kotlinx.coroutines.launch

/** The premium screen's view model. */
class PremiumViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    apiService: ApiService
) : SubscriptionViewModel(application, apiService, imageFiles, subscriptionRepository) {

    /** The plan the user has, as the screen shows it. */
    val subscriptionState = MutableLiveData<Subscription>()

    /** Show and hide the loading dialog. */
    val events = MutableSharedFlow<PremiumEvent>()

    /** Asks the store for everything bought and makes the user premium, or not, by it. */
    fun restorePurchases() {
        viewModelScope.launch {
            setLoadingState(this@PremiumViewModel, true)
            val repository = getSubscriptionRepository()
            val purchases = repository.queryPurchases("subs") + repository.queryPurchases("inapp")
            val plans = repository.skuDetailsFlow.value.orEmpty()
            syncPurchases(this@PremiumViewModel, purchases.map { purchase -> Pair(purchase, plans.firstOrNull { it.getProductId() in purchase.products }) })
            setLoadingState(this@PremiumViewModel, false)
        }
    }

    /** Stores the first purchase with its plan; null clears the premium state. */
    fun onPurchaseResult(result: Pair<Purchase, PremiumPlan2?>?) = updateSubscription(result)
}
