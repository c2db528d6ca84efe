package ixvelio.app.magiccut.repository

import analytics.AnalyticsProvider
import api.ApiService
import app.image.RemoteConfig
import com.android.billingclient.api.BillingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("no backend") } as ApiService

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFailedPurchaseIsReportedWithItsCode() {
        val repository = SubscriptionRepository(RuntimeEnvironment.getApplication(), RemoteConfig, api)
        repository.onPurchasesUpdated(BillingResult(1, "canceled"), null)
        val (name, params) = AnalyticsProvider.getInstance().events.last()
        assertEquals("PREMIUM_PLAN_PURCHASED_FAILED", name)
        assertEquals("1", params!!.getString("response_code"))
        assertEquals("", params.getString("product_id"))
    }
}
