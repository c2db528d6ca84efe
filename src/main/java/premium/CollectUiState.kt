package premium

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows what the view model asks while it buys: loading, processing, a failure. */
class CollectUiState(
    private val activity: PremiumPlanActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().events.collect(PremiumPurchaseHandler(activity, 2))
    }
}
