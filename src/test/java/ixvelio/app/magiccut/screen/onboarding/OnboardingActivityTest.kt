/*
 * Covers first-launch routing between HomeActivity, OnboardingActivity and the premium offer, and
 * paging through the Compose walkthrough. start() grants notifications, builds an activity,
 * advances the looper clock and destroys activities that finished themselves, as the system would.
 * The walkthrough is read and clicked through its merged semantics tree, and clicks are confirmed
 * by the last AnalyticsProvider event together with its "step" parameter. AppPrefs persist across
 * start() calls within a test, so a second HomeActivity sees the state the first launch left.
 */
package ixvelio.app.magiccut.screen.onboarding

import analytics.AnalyticsProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import common.AppPrefs
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * idleFor moves the clock forward 2 s, so delayed posts such as animations and timed
     * navigation also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        // As the system does once an activity has finished itself
        if (controller.get().isFinishing) controller.destroy()
        return controller.get()
    }

    private fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

    /** The walkthrough's merged semantics nodes: what a person sees and can click. */
    private fun OnboardingActivity.nodes(): List<SemanticsNode> {
        // The content view's first child is the ComposeView, and its first child is the root that
        // implements ViewRootForTest.
        val composeView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // true asks for merged nodes, so a button's text and click action sit on the same node.
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun OnboardingActivity.texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun OnboardingActivity.click(text: String) {
        // Takes the first node showing exactly that text; first throws if there is none.
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Invokes the node's OnClick action directly, then idles so the resulting recomposition or
        // navigation completes.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Pairs each event's name with its "step" string, or null when the event carries no bundle.
     */
    private fun events() = AnalyticsProvider.getInstance().events.map { it.first to it.second?.getString("step") }

    @Test
    fun firstLaunchShowsTheWalkthroughAndSkipLeadsHomeThenToThePremiumOffer() {
        val launcher = start(HomeActivity::class.java)
        // On first launch home finishes at once and starts the walkthrough.
        assertTrue(launcher.isFinishing)
        val onboarding = start(OnboardingActivity::class.java, launcher.next()!!.also {
            assertEquals(OnboardingActivity::class.java.name, it.component!!.className)
        })
        assertTrue(onboarding.texts().containsAll(listOf("Remove any background", "Skip", "Next")))

        onboarding.click("Skip")
        assertTrue(onboarding.isFinishing)
        // Skip on the first page is reported as step_0.
        assertEquals("ONBOARD_WALKTHROUGH_CLICK_SKIP" to "step_0", events().last())
        val home = onboarding.next()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("KEY_FROM_ONBOARDING", false))

        // A free user is offered premium once, from home.
        val offer = start(HomeActivity::class.java, home).next()!!
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", offer.component!!.className)
        assertEquals("splash_screen", offer.getStringExtra("source"))

        // The second launch opens home.
        val second = start(HomeActivity::class.java)
        assertFalse(second.isFinishing)
        assertNull(second.next())
    }

    @Test
    fun backReturnsToThePreviousPageAndTheLastPageEndsTheWalkthrough() {
        val onboarding = start(OnboardingActivity::class.java)
        // The first page has no Back button.
        assertFalse("Back" in onboarding.texts())
        onboarding.click("Next")
        assertTrue("Start from a template" in onboarding.texts())

        onboarding.click("Back")
        assertTrue("Remove any background" in onboarding.texts())
        // Back pressed on the second page is reported as step_1.
        assertEquals("ONBOARD_WALKTHROUGH_CLICK_BACK" to "step_1", events().last())

        onboarding.click("Next")
        // Two more Next taps reach the last page, which shows "Get started" in place of Skip.
        onboarding.click("Next")
        assertTrue(onboarding.texts().containsAll(listOf("Save and share", "Get started")))
        assertFalse("Skip" in onboarding.texts())
        onboarding.click("Get started")
        assertTrue(onboarding.isFinishing)
        assertTrue(onboarding.next()!!.getBooleanExtra("KEY_FROM_ONBOARDING", false))
    }

    @Test
    fun aPremiumUserComingFromTheWalkthroughGoesStraightHome() {
        // With first_launch cleared and IS_LIFETIME set, neither the walkthrough nor the premium
        // offer applies.
        AppPrefs.putBoolean("first_launch", false, AppPrefs.preferences())
        AppPrefs.putBoolean("IS_LIFETIME", true, AppPrefs.preferences())
        val home = start(HomeActivity::class.java, Intent().putExtra("KEY_FROM_ONBOARDING", true))
        assertFalse(home.isFinishing)
        assertNull(home.next())
    }
}
