/*
 * Checks how SubscriptionRepository reports a failed purchase to analytics and what it sends to
 * the backend when acknowledging one. The first test builds its own repository on an ApiService
 * proxy that throws on any call. The second uses the app's Koin-provided repository, which talks
 * to the ApiServer started before the class runs.
 */
package ixvelio.app.magiccut.repository

import analytics.AnalyticsProvider
import api.ApiService
import android.provider.Settings
import app.image.RemoteConfig
import backend.ApiServer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import common.AppPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("no backend") } as ApiService

    companion object {
        // Up before the app starts, so that the start asks it for the country.
        @BeforeClass
        @JvmStatic
        fun startApi() = ApiServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFailedPurchaseIsReportedWithItsCode() {
        val repository = SubscriptionRepository(RuntimeEnvironment.getApplication(), RemoteConfig, api)
        // A null purchase list leaves no product, so the event carries an empty product_id next to
        // the response code as text.
        repository.onPurchasesUpdated(BillingResult(1, "canceled"), null)
        val (name, params) = AnalyticsProvider.getInstance().events.last()
        assertEquals("PREMIUM_PLAN_PURCHASED_FAILED", name)
        assertEquals("1", params!!.getString("response_code"))
        assertEquals("", params.getString("product_id"))
    }

    @Test
    fun aPurchaseIsAcknowledgedToTheBackendWithTheCountryItTold() {
        // The wait below allows up to 100 pauses of 50 ms, about five seconds. It does not break
        // early and only stops sleeping once the key exists. If the key never arrives, the final
        // assert compares against null.
        val prefs = AppPrefs.preferences()
        // The app start loads the country in the background.
        repeat(100) { if (!prefs.contains("COUNTRY_CODE")) Thread.sleep(50) }
        // A device has its own id; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        runBlocking { repository.queryPurchases("subs") }
        val purchase = Purchase("""{"productId":"magiccut_weekly","purchaseToken":"token-1","purchaseTime":1}""", "")
        repository.billingClient!!.setPurchases("subs", listOf(purchase))
        // Cleared just before the call so that single() counts only this acknowledgement.
        ApiServer.acknowledged.clear()

        runBlocking { repository.processPurchases(listOf(purchase)) }
        val form = ApiServer.acknowledged.single()
        assertEquals(prefs.getString("COUNTRY_CODE", null), form["country"])
    }
}
