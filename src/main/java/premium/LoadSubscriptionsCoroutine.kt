package premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Asks the store for the plans, with the loading dialog up while it connects. */
class LoadSubscriptionsCoroutine(
    private val viewModel: PremiumViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getSubscriptionRepository()
        scope.launch { repository.collectSubscriptionLoads(viewModel) }
        repository.refreshSubscriptions()
    }
}
