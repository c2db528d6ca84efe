/*
 * One Robolectric test checks that the settings screen gets a SettingsViewModel and that its back
 * button finishes it.
 */
package ixvelio.app.magiccut.screen.setting

import ixvelio.app.magiccut.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.SettingsViewModel

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @After
    fun tearDown() {
        // Leaves no Koin context for the next test.
        stopKoin()
    }

    @Test
    fun opensWithItsViewModelAndBackCloses() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The exact class is compared, so a subclass would fail.
        assertEquals(SettingsViewModel::class.java, activity.viewModel.javaClass)
        activity.findViewById<android.view.View>(R.id.ibBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
