/*
 * Drives SubscriptionViewModel with a real SubscriptionRepository and an ApiService proxy, and
 * checks the premium state it writes to AppPrefs. A refresh with no purchase clears the flags, a
 * purchase the store reports sets them, and a weekly plan gets an expiry one week after purchase.
 */
package app.subscription

import android.os.Looper
import api.ApiService
import app.image.ImageFiles
import app.image.RemoteConfig
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import common.AppPrefs
import gk.PremiumPlan2
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every call on this proxy, including toString or equals, throws IllegalStateException, so
     * only paths that never reach the backend can succeed.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("no backend") } as ApiService
    private val repository = SubscriptionRepository(context, RemoteConfig, api)
    private val viewModel = SubscriptionViewModel(context, api, ImageFiles(), repository)
    private val prefs = AppPrefs.preferences()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Runs one refresh to completion, then polls up to 100 times, idling the main looper and
     * sleeping 20 ms between checks, about two seconds in all. It returns as soon as done() holds
     * and never fails itself, leaving that to the asserts that follow.
     */
    private fun refreshAndWait(done: () -> Boolean) {
        runBlocking { RefreshCoroutine(viewModel)(this) }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun nothingPurchasedIsNotPremium() {
        // Starting from true makes the refresh's write of false observable.
        prefs.edit().putBoolean("IS_PREMIUM", true).apply()
        refreshAndWait { !prefs.getBoolean("IS_PREMIUM", true) }
        assertFalse(prefs.getBoolean("IS_PREMIUM", true))
        assertFalse(prefs.getBoolean("IS_LIFETIME", true))
        assertEquals("", prefs.getString("SUBSCRIPTION_TYPE", null))
        assertFalse(prefs.contains("SUBSCRIPTION_EXPIRED_AT"))
    }

    @Test
    fun aPurchaseTheStoreReportsMakesThePremiumFlag() {
        // queryPurchases runs first, and billingClient is read only after it, when it must be
        // non-null.
        runBlocking { repository.queryPurchases("subs") }
        repository.billingClient!!.setPurchases("subs", listOf(Purchase("""{"productId":"pro_monthly","packageName":"ixvelio.app.magiccut","purchaseTime":1}""", "")))
        refreshAndWait { prefs.getBoolean("IS_PREMIUM", false) }
        assertTrue(prefs.getBoolean("IS_PREMIUM", false))
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=pro_monthly&package=ixvelio.app.magiccut",
            prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null)
        )
    }

    @Test
    fun aWeeklyPlanExpiresAWeekAfterPurchase() {
        val bought = System.currentTimeMillis()
        val purchase = Purchase("""{"productId":"pro_weekly","purchaseTime":$bought}""", "")
        val plan = PremiumPlan2(SkuDetails("""{"productId":"pro_weekly","type":"subs","subscriptionPeriod":"P1W"}"""))
        viewModel.updateSubscription(Pair(purchase, plan))
        // A P1W period adds 7 × 24 × 3600 × 1000 = 604,800,000 ms to the purchase time.
        assertEquals(bought + 7 * 24 * 3600 * 1000L, prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        assertEquals("Weekly", prefs.getString("SUBSCRIPTION_TYPE", null))
    }
}
