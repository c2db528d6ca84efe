/*
 * Drives EditorSubMenuOutline directly and records each (layer, outline) pair its callback
 * reports. It checks the default outline set when an item is given and how a slider value becomes
 * a size.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.net.Uri
import android.view.ContextThemeWrapper
import app.editor.layer3.LayerItem
import editor.menu.listeners.OutlineSliderListener
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditorSubMenuOutlineTest {
    private val reported = mutableListOf<Pair<LayerItem, LayerOutline>>()

    /**
     * Material views need a MaterialComponents theme, so the menu is inflated in a wrapper that
     * has one. lazy builds it on first use inside each test, after Robolectric's application
     * exists.
     */
    private val menu by lazy {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        EditorSubMenuOutline(context, null).apply { callback = { item, outline -> reported += item to outline } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sizeSliderGivesTheLayerATruncatedSize() {
        val image = EditorMenuImageItem(Uri.parse("file:///a.png"), "a", 1)
        menu.setItem(image)
        // A layer without an outline gets the default at once.
        assertEquals(image.copy(outline = LayerOutline.Default) to LayerOutline.Default, reported.single())

        val listener = OutlineSliderListener(menu, 0)
        // A change not made by the user reports nothing, so only the setItem report is there.
        listener.onValueChange(menu.binding.sliderSize, 24.9f, false)
        assertEquals(1, reported.size)
        // A change from the user truncates 24.9 to 24 instead of rounding it to 25.
        listener.onValueChange(menu.binding.sliderSize, 24.9f, true)
        assertEquals(LayerOutline.Default.copy(size = 24), reported.last().second)
    }

    @Test
    fun textLayerDefaultIsAThirdOfTheTextSize() {
        val text = TextItem("t", "Hi", 48.9f, 0, 17, 0, null, null, 0, false)
        menu.setItem(EditorMenuTextItem(2, text))
        // The text size 48.9 divided by three is 16.3, which is truncated to 16.
        assertEquals(LayerOutline.Default.copy(size = 16), reported.single().second)
    }
}
