/*
 * Starts HomeActivity under Robolectric and checks where each entry point leads. These are the
 * template callbacks of the home list's Epoxy controller, the blank canvas, category more and
 * see-all, the pro badge, the menu, and shared or linked images. Each launch is read with next(),
 * which takes the oldest recorded intent. Results are fed back with receiveResult to follow the
 * picker and background-removal flow until the filled template reaches the editor. Templates and
 * categories come from the same RemoteConfig catalogue the activity shows.
 */
package ixvelio.app.magiccut.screen.home.main

import analytics.AnalyticsProvider
import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.image.RemoteConfig
import common.AppPrefs
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity
import ixvelio.app.magiccut.screen.home.view.HomeTemplateTitleItemViewModel
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * JUnit builds a new instance per test, so each test loads the catalogue once.
     */
    private val catalogue = RemoteConfig.loadTemplates()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(intent: Intent? = null): HomeActivity {
        // Both are set before the activity is built, so it starts with notifications allowed and
        // first_launch false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.putBoolean("first_launch", false, AppPrefs.preferences())
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Returns null when nothing more was started.
     */
    private fun HomeActivity.next(): Intent? = shadowOf(this).nextStartedActivity

    private fun HomeActivity.controller() = binding.rcvHomeService.homeServiceEpoxyController

    private fun template(id: String): Template = catalogue.flatMap { it.items.orEmpty() }.first { it.id == id }

    private fun category(id: String): HomeTemplateCategory = catalogue.first { it.id == id }

    @Test
    fun listsEveryCategoryAndATapOpensTheTemplateInTheEditor() {
        val activity = start()
        val titles = activity.controller().adapter.copyOfModels.filterIsInstance<HomeTemplateTitleItemViewModel>()
        // There is one title model per category, in the catalogue's order.
        assertEquals(catalogue.map { it.id }, titles.map { it.item.id })

        // beach goes straight to the editor with itself as data.
        activity.controller().callback!!.invoke(template("beach"))
        val editor = activity.next()!!
        assertEquals("ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        assertEquals(template("beach"), editor.getParcelableExtra<Template>("data"))
    }

    @Test
    fun aTemplateThatNeedsAnImageAndTheAddPhotoButtonOpenThePicker() {
        val activity = start()
        activity.controller().callback!!.invoke(template("product_white"))
        idle()
        // product_white instead waits in pendingTemplate, as the same instance, while the picker
        // opens.
        assertSame(template("product_white"), activity.pendingTemplate)
        assertEquals(ImagePickerActivity::class.java.name, activity.next()!!.component!!.className)

        activity.binding.photoButton.performClick()
        idle()
        assertEquals(ImagePickerActivity::class.java.name, activity.next()!!.component!!.className)
    }

    @Test
    fun aTemplateThatAskedForAnImageGetsTheCutOut() {
        val activity = start()
        activity.controller().callback!!.invoke(template("product_white"))
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // Returning a picked content URI starts background removal on that URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/3")))
        val removal = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Uri.parse("content://media/3"), removal.data)
        val cutout = "/data/user/0/ixvelio.app.magiccut/files/images/temp_2_.png"
        // The result holds the cut-out's path and the string red, which the assertions below find
        // on the filled template.
        val data = RemovingImageData(Uri.parse("file:///photo.jpg"), Uri.parse("/mask.png"), Uri.parse(cutout), Uri.parse("/box.png"), "red", Rect(0, 0, 160, 120), Rect(50, 30, 110, 90))
        shadowOf(activity).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", data))

        val editor = activity.next()!!
        assertEquals("ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        val filled = editor.getParcelableExtra<Template>("data")!!
        assertEquals("product_white", filled.id)
        // Every replaceable image concept must now show the cut-out and take red as its label, and
        // pendingTemplate is cleared.
        val replaced = filled.concepts.filter { it.isReplaceable == true && it.image != null }
        assertTrue(replaced.isNotEmpty())
        assertTrue(replaced.all { it.image!!.getOptimizePath() == cutout && it.label == "red" })
        assertNull(activity.pendingTemplate)
    }

    @Test
    fun blankCanvasOpensAWhite1920x2560Canvas() {
        val activity = start()
        activity.binding.ivBlankCanvas.performClick()
        val template = activity.next()!!.getParcelableExtra<Template>("data")!!
        assertEquals("empty_template", template.id)
        assertEquals(1920 to 2560, template.aspectRatio.width to template.aspectRatio.height)
        assertEquals("#ffffff", template.background.color)
    }

    @Test
    fun moreIconAndSeeAllOpenTheCategoryList() {
        val activity = start()
        activity.controller().moreCallback!!.invoke(category("popular"))
        activity.controller().seeAllCallback!!.invoke(category("popular"))
        // Both callbacks open the same list, and the two intents are popped in the order they were
        // started.
        repeat(2) {
            val list = activity.next()!!
            assertEquals(TemplateListActivity::class.java.name, list.component!!.className)
            assertEquals(category("popular"), list.getParcelableExtra<HomeTemplateCategory>("data"))
        }
        // Each tap also logs an analytics event, the more tap's first.
        val events = AnalyticsProvider.getInstance().events.map { it.first }
        assertEquals(listOf("HOMEPAGE_CLICK_CATEGORY_MORE", "HOMEPAGE_CLICK_CATEGORY"), events.takeLast(2))
    }

    @Test
    fun proBadgeOpensThePlansAndMenuOpensSettings() {
        val activity = start()
        activity.binding.ivProBadgeSetting.performClick()
        val plans = activity.next()!!
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", plans.component!!.className)
        // The plans screen is told that the badge was the source.
        assertEquals("home_pro_icon", plans.getStringExtra("source"))

        activity.binding.ibMenu.performClick()
        assertEquals(SettingActivity::class.java.name, activity.next()!!.component!!.className)
    }

    @Test
    fun proBadgeFollowsThePremiumState() {
        // Each call starts a new activity, so the second read sees the preference set in between.
        val badge = { start().binding.ivProBadgeSetting.drawable }
        assertEquals(R.drawable.im_home_not_premium_chip, shadowOf(badge()).createdFromResId)
        // The lifetime flag alone switches the badge.
        AppPrefs.putBoolean("IS_LIFETIME", true, AppPrefs.preferences())
        assertEquals(R.drawable.im_home_premium_chip, shadowOf(badge()).createdFromResId)
    }

    @Test
    fun sharedImagesAndUriLinksGoToBackgroundRemovalOnce() {
        val shared = Uri.parse("content://media/external/images/media/7")
        // An image shared with ACTION_SEND goes straight to background removal with the stream as
        // its data.
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared))
        val removal = activity.next()!!
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)
        assertEquals(shared, removal.data)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("magiccut://open?uri=content%3A%2F%2Fmedia%2F9"))
        activity.onNewIntent(link)
        idle()
        assertEquals(Uri.parse("content://media/9"), activity.next()!!.data)
        // The same link a second time starts nothing.
        activity.onNewIntent(link)
        idle()
        assertNull(activity.next())

        // KEY_SHOULD_PICK_IMAGE set to true opens the picker.
        activity.onNewIntent(Intent().putExtra("KEY_SHOULD_PICK_IMAGE", true))
        assertEquals(ImagePickerActivity::class.java.name, activity.next()!!.component!!.className)
    }
}
