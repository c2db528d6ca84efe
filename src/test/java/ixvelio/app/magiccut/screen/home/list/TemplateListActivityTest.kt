/*
 * Starts TemplateListActivity with a category from RemoteConfig.loadTemplates() in its "data"
 * extra. It checks the grid, the item count, the tap that opens the editor and the close button.
 */
package ixvelio.app.magiccut.screen.home.list

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.image.RemoteConfig
import ixvelio.app.magiccut.data.template.Template
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateListActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(id: String): TemplateListActivity {
        // first throws if the catalogue has no category with this id.
        val category = RemoteConfig.loadTemplates().first { it.id == id }
        val intent = Intent().putExtra("data", category)
        return Robolectric.buildActivity(TemplateListActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun listsTheCategoryInTwoColumnsAndATapOpensTheTemplate() {
        val activity = start("popular")
        val recycler = activity.binding.recycler
        assertEquals("Popular", activity.binding.emptyText.text.toString())
        // The popular category shows as a two-column grid of 7 templates.
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)
        assertEquals(7, recycler.adapter!!.itemCount)

        recycler.getChildAt(0).performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        // The first child opens the editor with the category's first template as its data.
        assertEquals(activity.category.items!![0], editor.getParcelableExtra<Template>("data"))
    }

    @Test
    fun whiteTemplatesUseTheStaggeredListAndBackCloses() {
        val activity = start("template_white")
        // This category uses a staggered grid instead of the fixed one.
        assertTrue(activity.binding.recycler.layoutManager is StaggeredGridLayoutManager)
        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
