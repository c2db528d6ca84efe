/*
 * Checks what the application does when Robolectric creates it from the manifest for each test. It
 * covers the static instance, two notification channels, the Koin graph with its singletons and
 * every registered view model, the analytics environment property, and the first-start device
 * registration and session count. Each test stops Koin afterwards so that the next application
 * start can register its global context again.
 */
package ixvelio.app.magiccut

import analytics.AnalyticsProvider
import android.app.NotificationManager
import android.content.Context
import ixvelio.app.magiccut.repository.SubscriptionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class MagicCutApplicationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startsWithChannelsKoinAndAnalytics() {
        val app = RuntimeEnvironment.getApplication() as MagicCutApplication
        assertSame(app, MagicCutApplication.instance)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val general = notifications.getNotificationChannel("general_channel_id")
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, general.importance)
        assertEquals(app.getString(R.string.notification_general_channel_name), general.name)
        val news = notifications.getNotificationChannel("news_channel_id")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, news.importance)
        assertEquals(app.getString(R.string.notification_news_channel_des), news.description)

        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        // Two lookups returning the same object show that the repository is registered as a single
        // instance.
        assertSame(koin.get<SubscriptionRepository>(), koin.get<SubscriptionRepository>())
        assertEquals("http://localhost:8080/", koin.get<Retrofit>().baseUrl().toString())
        assertEquals("PRODUCTION", AnalyticsProvider.getInstance().measurement.userProperties["ENV"])
    }

    @Test
    fun eachRegisteredViewModelIsBuiltAsItsOwnType() {
        // Called only to make sure the application, and with it Koin, has started; the result is
        // unused.
        RuntimeEnvironment.getApplication()
        val types = listOf(
            app.subscription.SubscriptionViewModel::class, home.SubscriptionStateViewModel::class,
            home.SubscriptionViewModel::class, ml.RemovingBackgroundViewModel::class,
            premium.PremiumViewModel::class, picker.coroutines.ImagePickerViewModel::class,
            imageedit.ImageEditViewModel::class, share.ShareViewModel::class,
            settings.SettingsViewModel::class, account.AccountViewModel::class,
            removebg.editor.state.RemoveBackgroundEditorViewModel::class,
            ixvelio.app.magiccut.screen.removebg.crop.CropImageViewModel::class,
            app.editor.jobs.EditorViewModel::class
        )
        // Comparing the exact class catches a binding that yields a subclass or a different view
        // model for the requested type.
        types.forEach { assertEquals(it, GlobalContext.get().get<Any>(it).javaClass.kotlin) }
    }

    @Test
    fun firstStartRegistersTheDeviceAndCountsTheSession() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // Registration happens in the background, so the flag is polled every 20 ms for up to 5 s,
        // and the assert after the loop reports a timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (!prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false))
        // One start counts as exactly one session.
        assertEquals(1L, prefs.getLong("SESSION_COUNTER", 0L))
    }
}
