/*
 * Binds SubscriptionAdapter rows for two plans and checks their texts and visibility, then the
 * selection made by a tap. The plans are a one-time purchase at 20 USD and a weekly subscription
 * at 4.99 USD. Each row is created with a FrameLayout parent, cast to SubscriptionViewHolder and
 * bound at a position. Its binding's views are then read directly. The click callback records the
 * plan it receives in chosen.
 */
package premium

import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.SkuDetails
import gk.PremiumPlan2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * price_amount_micros 20000000 is 20 USD, and type "inapp" marks a one-time product rather
     * than a subscription.
     */
    private val lifetime = PremiumPlan2(SkuDetails("""{"productId":"magiccut_yearly","type":"inapp","price_amount_micros":20000000,"price_currency_code":"USD"}"""))
    private val weekly = PremiumPlan2(SkuDetails("""{"productId":"magiccut_weekly","type":"subs","subscriptionPeriod":"P1W","price_amount_micros":4990000,"price_currency_code":"USD"}"""))
    private var chosen: Any? = null
    private val adapter = SubscriptionAdapter { plan: Any?, _: Any? -> chosen = plan }.apply { products = listOf(lifetime, weekly) }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun bind(position: Int) =
        (adapter.onCreateViewHolder(FrameLayout(context), 0) as SubscriptionViewHolder).also { adapter.onBindViewHolder(it, position) }.binding

    @Test
    fun aOneTimePlanTakesItsDiscountFromThePlanList() {
        val row = bind(0)
        assertEquals("Save 50%", row.discountPercent.text.toString())
        assertEquals(View.VISIBLE, row.subscriptionPrice.visibility)
        // A one-time row shows its price and hides the subscription name.
        assertEquals(View.GONE, row.subscriptionName.visibility)
    }

    @Test
    fun aSubscriptionRowShowsItsNameAndIsChosenOnTap() {
        val row = bind(1)
        assertEquals("Weekly", row.subscriptionName.text.toString())
        assertEquals("Save 0%", row.discountPercent.text.toString())
        row.root.performClick()
        assertSame(weekly, chosen)
        // The tap both passes the weekly plan to the callback and makes that same instance the
        // adapter's selectedProduct.
        assertSame(weekly, adapter.selectedProduct)
    }
}
