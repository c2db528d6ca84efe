package action

import gk.PremiumPlan2
import premium.SubscriptionAdapter

/** A plan row was tapped (kind 26): the adapter selects it and tells the screen, which reads it as chosen (true). */
class ActionCallback(private val adapter: SubscriptionAdapter, private val kind: Int) : (PremiumPlan2) -> Unit {
    override fun invoke(plan: PremiumPlan2) {
        adapter.selectedProduct = plan
        adapter.notifyDataSetChanged()
        adapter.viewModelProvider.invoke(plan, true)
    }
}
