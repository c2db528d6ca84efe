/*
 * Collects the view model's purchases flow and hands each emitted list to a PremiumPurchaseHandler
 * of kind 0.
 */
package premium

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Confirms each purchase that the store reports. */
class CollectPurchaseResult(
    private val activity: PremiumPlanActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().purchases.collect(PremiumPurchaseHandler(activity, 0))
    }
}
