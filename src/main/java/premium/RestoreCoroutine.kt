package premium

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asks the store, unasked, whether the user already bought a plan. */
class RestoreCoroutine(
    private val activity: PremiumPlanActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().getSubscriptionRepository().loadSubscriptionState()
    }
}
