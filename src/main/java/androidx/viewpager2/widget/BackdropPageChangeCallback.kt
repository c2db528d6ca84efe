package androidx.viewpager2.widget

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import premium.BackdropAdapter

/** The premium screen's backdrop pager callback (R8 put it in this package): the page's dot is the selected one. */
class BackdropPageChangeCallback(private val activity: PremiumPlanActivity, private val adapter: BackdropAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val dots = activity.binding.backdropSliderIndicator
        for (i in 0 until dots.childCount) dots.getChildAt(i).isSelected = i == position % adapter.itemCount
    }
}
