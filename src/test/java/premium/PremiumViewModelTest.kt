package premium

import android.os.Looper
import api.ApiService
import app.image.ImageFiles
import app.image.RemoteConfig
import com.android.billingclient.api.Purchase
import common.AppPrefs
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
class PremiumViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("no backend") } as ApiService
    private val repository = SubscriptionRepository(context, RemoteConfig, api)
    private val viewModel = PremiumViewModel(ImageFiles(), repository, context, api)
    private val prefs = AppPrefs.preferences()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun restoreAndWait(done: () -> Boolean) {
        viewModel.restorePurchases()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun restoringWithNothingPurchasedLeavesTheUserNotPremium() {
        prefs.edit().putBoolean("IS_PREMIUM", true).apply()
        restoreAndWait { !prefs.getBoolean("IS_PREMIUM", true) }
        assertFalse(prefs.getBoolean("IS_PREMIUM", true))
        assertEquals(null, viewModel.subscriptionState.value)
    }

    @Test
    fun restoringAPurchaseMakesThePlanPro() {
        runBlocking { repository.queryPurchases("subs") }
        repository.billingClient!!.setPurchases("subs", listOf(Purchase("""{"productId":"pro_monthly","purchaseToken":"t","purchaseTime":1}""", "")))
        restoreAndWait { prefs.getBoolean("IS_PREMIUM", false) }
        assertTrue(prefs.getBoolean("IS_PREMIUM", false))
        assertEquals(PlanType.PRO, viewModel.subscriptionState.value?.plan)
    }
}
