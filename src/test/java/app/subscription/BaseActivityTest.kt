/*
 * Starts a bare subclass of BaseActivity under Robolectric and inspects the AlertDialogFragments
 * it adds. The tests check the view model it gets from Koin, the update dialog driven by the
 * VERSION_CONFIG remote value, and the dialog shown when the view model reports an error. start()
 * idles the main looper after setup so that work the activity posts, such as showing a dialog, has
 * run before any assertion.
 */
package app.subscription

import android.os.Looper
import app.binding2.AlertDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configstore.ConfigContainer
import ixvelio.app.magiccut.R
import ml.RemoveError
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * An empty subclass gives Robolectric an activity that has only the base behaviour.
     */
    class TestActivity : BaseActivity()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(): TestActivity =
        Robolectric.buildActivity(TestActivity::class.java).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun dialogs(activity: TestActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>()

    @Test
    fun startsWithTheSubscriptionViewModelFromKoinAndNoUpdateDialogWithoutVersionConfig() {
        val activity = start()
        assertEquals(SubscriptionViewModel::class.java, activity.viewModel.javaClass)
        assertTrue(dialogs(activity).isEmpty())
    }

    @Test
    fun forceUpdateShowsTheUpdateDialog() {
        // The config goes in before start(), because the update check is expected to run while the
        // activity starts.
        FirebaseRemoteConfig.getInstance().defaultsCache.put(
            ConfigContainer(
                JSONObject(mapOf("VERSION_CONFIG" to """{"forceUpdate": true, "url": "https://example.com"}""")),
                ConfigContainer.DEFAULT_TIME, JSONArray(), JSONObject(), 0L
            )
        )
        val dialog = dialogs(start()).single()
        assertEquals("Update required", dialog.title)
        assertFalse(dialog.isCancelable)
        assertEquals(null, dialog.negativeButton)
    }

    @Test
    fun aReportedNetworkErrorShowsTheNoConnectionDialog() {
        val activity = start()
        // The error is reported from the activity's lifecycle scope, and the idle that follows
        // lets the resulting dialog be added.
        activity.lifecycleScope.launch { activity.viewModel.reportError(1600, RemoveError.UNKNOWN) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialogs(activity).single()
        assertEquals(activity.getString(R.string.popup_error_no_connection_title), dialog.title)
        assertEquals(activity.getString(R.string.common_retry), dialog.positiveButton!!.label)
    }
}
