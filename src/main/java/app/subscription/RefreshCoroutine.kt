package app.subscription

import kotlinx.coroutines.CoroutineScope

/** Asks the store for what was bought, of both kinds, and hands each purchase with its plan to the view model. */
class RefreshCoroutine(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getSubscriptionRepository()
        val purchases = repository.queryPurchases("subs") + repository.queryPurchases("inapp")
        val plans = repository.skuDetailsFlow.value.orEmpty()
        EventForwarder(viewModel, 0).invoke(purchases.map { purchase -> Pair(purchase, plans.firstOrNull { it.getProductId() in purchase.products }) }, null)
    }
}
