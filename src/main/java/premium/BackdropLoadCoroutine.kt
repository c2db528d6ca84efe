/*
 * Fills the premium screen's backdrop adapter with three fixed images and rebuilds the indicator
 * row to match, with one dot per image.
 */
package premium

import android.view.View
import android.widget.LinearLayout
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Puts the backdrop images in the pager, with one indicator dot each; the first is selected. */
class BackdropLoadCoroutine(
    continuation: Continuation<*>?,
    private val adapter: BackdropAdapter,
    private val activity: PremiumPlanActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.images = listOf(R.drawable.premium_backdrop_1, R.drawable.premium_backdrop_2, R.drawable.premium_backdrop_3)
        val dots = activity.binding.backdropSliderIndicator
        // Clearing the row first keeps the dot count equal to the image count if this runs again.
        dots.removeAllViews()
        // This one dimension sets each dot's width and height and also the gap after it.
        val size = activity.resources.getDimensionPixelSize(R.dimen.premium_indicator_dot)
        adapter.images.forEachIndexed { i, _ ->
            dots.addView(View(activity).apply {
                setBackgroundResource(R.drawable.premium_indicator_dot)
                // A dot is selected when its index equals the pager's current item. For example,
                // only dot 0 is selected while the pager is on its first page.
                isSelected = i == activity.binding.backdropPager.currentItem
            }, LinearLayout.LayoutParams(size, size).apply { marginEnd = size })
        }
    }
}
