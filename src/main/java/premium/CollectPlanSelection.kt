/*
 * Collects the repository's plan details, skips null values, and hands each list to a
 * PremiumPurchaseHandler of kind 1.
 */
package premium

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** Lists the store's plans, with the best one selected. */
class CollectPlanSelection(
    continuation: Continuation<*>?,
    private val observeOutput: CropImageObserveOutput,
    private val activity: PremiumPlanActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow keeps emitting and the coroutine stays active.
        activity.getViewModel().getSubscriptionRepository().skuDetailsFlow.filterNotNull().collect(PremiumPurchaseHandler(activity, 1))
    }
}
