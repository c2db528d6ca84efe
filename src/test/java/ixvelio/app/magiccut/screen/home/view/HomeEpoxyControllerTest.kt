/*
 * Checks how HomeEpoxyController turns the categories from RemoteConfig.loadTemplates into models:
 * a title row per category followed by a carousel of cards, capped with a see-all card. Models are
 * built, bound and post-bound by hand on a detached FrameLayout instead of a RecyclerView, and the
 * resulting views' bindings are inspected. rows() idles the main looper first so any posted model
 * build has run before the adapter's models are copied. The thumbnail test needs ImageCdn and a
 * real activity window, because Coil loads into attached views.
 */
package ixvelio.app.magiccut.screen.home.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.image.RemoteConfig
import cdn.ImageCdn
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.data.HomeTemplateCategory
import org.junit.After
import org.junit.Assert.assertEquals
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
class HomeEpoxyControllerTest {
    private val categories = RemoteConfig.loadTemplates()
    /**
     * One controller per test instance, holding every category from the start.
     */
    private val controller = HomeEpoxyController().apply { items = categories }
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The title row and the carousel's models of one category, after the controller has built. */
    private fun rows(id: String): Pair<HomeTemplateTitleItemViewModel, List<EpoxyModel<*>>> {
        shadowOf(Looper.getMainLooper()).idle()
        val models = controller.adapter.copyOfModels
        // indexOfFirst gives -1 for an unknown id, which then fails the cast or index below.
        val index = models.indexOfFirst { it is HomeTemplateTitleItemViewModel && it.item.id == id }
        @Suppress("UNCHECKED_CAST")
        return models[index] as HomeTemplateTitleItemViewModel to (models[index + 1] as HomeCarouselModel).models as List<EpoxyModel<*>>
    }

    /**
     * Mirrors the adapter's steps, build then bind then post-bind at position 0, because the
     * icon's visibility is set during binding.
     */
    private fun moreIconVisibility(title: HomeTemplateTitleItemViewModel): Int {
        val view = title.buildView(parent) as HomeTemplateTitleView
        title.bind(view)
        title.handlePostBind(view, 0)
        return view.binding.icon.visibility
    }

    @Test
    fun moreThanSixTemplatesShowMoreAndSixCardsThenSeeAll() {
        val (title, cards) = rows("popular")
        // Precondition: "popular" must have more than six templates for this case to apply.
        assertTrue(categories.first { it.id == "popular" }.items!!.size > 6)
        assertEquals(View.VISIBLE, moreIconVisibility(title))
        // Seven models: six template cards and the see-all card.
        assertEquals(7, cards.size)
        assertTrue(cards.take(6).all { it is HomeTemplateItemViewModel })
        assertTrue(cards.last() is HomeTemplateSeeAllItemViewModel)
    }

    @Test
    fun sixOrFewerTemplatesShowNeitherMoreNorSeeAll() {
        val (title, cards) = rows("text")
        assertEquals(View.GONE, moreIconVisibility(title))
        // Every template of "text" becomes a card, with nothing added after them.
        assertEquals(categories.first { it.id == "text" }.items!!.size, cards.size)
        assertTrue(cards.none { it is HomeTemplateSeeAllItemViewModel })
    }

    @Test
    fun tapsReachTheTemplateAndCategoryCallbacks() {
        var selected: Any? = null
        var seeAll: HomeTemplateCategory? = null
        // Set before rows() idles, so models built then can carry both callbacks.
        controller.callback = { selected = it }
        controller.seeAllCallback = { seeAll = it as HomeTemplateCategory }
        val (_, cards) = rows("popular")

        val card = cards.first() as HomeTemplateItemViewModel
        val cardView = card.buildView(parent) as HomeTemplateItemView
        card.bind(cardView)
        cardView.performClick()
        // assertSame: the callback receives the model's own item object, not a copy.
        assertSame(card.item, selected)

        val seeAllModel = cards.last() as HomeTemplateSeeAllItemViewModel
        val seeAllView = seeAllModel.buildView(parent) as SeeAllView
        seeAllModel.bind(seeAllView)
        // Position 6 is the see-all card's place after the six template cards.
        seeAllModel.handlePostBind(seeAllView, 6)
        seeAllView.performClick()
        assertEquals("popular", seeAll!!.id)
    }

    @Test
    fun cardShowsItsThumbnailFromTheImageCdn() {
        ImageCdn.start()
        val card = rows("popular").second.first() as HomeTemplateItemViewModel
        val item = card.item!!
        val view = card.buildView(parent) as HomeTemplateItemView
        card.bind(view)
        // Coil loads into views attached to a window, as the home screen's are.
        Robolectric.buildActivity(Activity::class.java).setup().get().addContentView(view, view.layoutParams)
        // The drawable shown before loading, compared by identity to spot the swap.
        val placeholder = view.binding.viewThumbnail.drawable
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until the thumbnail drawable is replaced.
        while (view.binding.viewThumbnail.drawable === placeholder && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Coil fits the served image to the view; its centre shows the colour of the named image.
        val bitmap = (view.binding.viewThumbnail.drawable as BitmapDrawable).bitmap
        // The last path segment of the thumbnail URL is the name ImageCdn.colorOf uses for the
        // expected colour.
        val name = item.getOptimizeThumbnailUrl()!!.substringAfterLast('/')
        assertEquals(ImageCdn.colorOf(name), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun aCardWithoutThumbnailShowsItsTemplatesBackgroundColour() {
        val card = rows("text").second.first() as HomeTemplateItemViewModel
        val view = card.buildView(parent) as HomeTemplateItemView
        card.bind(view)
        // Parses the template's background colour string; the safe cast yields null if the
        // background is not a ColorDrawable, which fails the equality.
        assertEquals(Color.parseColor(card.item!!.background.color), (view.binding.viewTemplate.background as? ColorDrawable)?.color)
    }
}
