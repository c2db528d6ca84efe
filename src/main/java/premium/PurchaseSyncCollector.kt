/*
 * Applies a batch of purchases paired with their plans to the view model. An empty batch is only
 * reported, as a null first entry. A non-empty batch is processed by the repository, reported, and
 * then published as a PRO subscription described by the first pair's plan.
 */
package premium

import com.android.billingclient.api.Purchase
import gk.PremiumPlan2
import app.util.orFalse

suspend fun syncPurchases(viewModel: PremiumViewModel, result: List<Pair<Purchase, PremiumPlan2?>>) {
    if (result.isEmpty()) {
        // The list is empty here, so this always passes null.
        viewModel.onPurchaseResult(result.firstOrNull())
    } else {
        viewModel.subscriptionRepository.processPurchases(result.map { it.first })
        // Stored first: the PRO state's view reads the stored expiry.
        viewModel.onPurchaseResult(result.firstOrNull())

        // If the first purchase has no plan, the subscription gets an empty period name and is
        // marked not lifetime.
        viewModel.subscriptionState.setValue(
            Subscription(
                PlanType.PRO,
                result.first().second?.getPeriodName() ?: "",
                result.first().second?.isLifetime().orFalse(),
            )
        )
    }
}
