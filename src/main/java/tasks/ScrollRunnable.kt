package tasks

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity

/** Kind 12: scrolls the premium screen's plan list to the selected plan. */
class ScrollRunnable(private val activity: PremiumPlanActivity, private val kind: Int) : Runnable {
    override fun run() {
        val adapter = activity.adapter
        val position = adapter.products.indexOf(adapter.selectedProduct)
        if (position >= 0) activity.binding.rvSubscription.smoothScrollToPosition(position)
    }
}
