/*
 * Opens the layer editor on a one-concept template through openEditor and drives text layers as a
 * user would. It adds a layer from the add-text dialog, restyles it from the preset grid and the
 * text menu's colour row, edits its words and undoes, and checks that an edit keeps the text size.
 * Assertions read both the layer controller's menu items and the preview's TextLayerEditViews,
 * matched by layerId, so every change must reach both. The main looper is advanced by clock time
 * after each action so that delayed UI work runs.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.layer.TextLayerEditView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.openEditor
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Text layers through the editor: the add-text dialog, its result, the text menu and undo. */
@RunWith(RobolectricTestRunner::class)
class AddTextDialogFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A single centred text concept gives the editor exactly one text layer, with the words Hello,
     * to select and edit.
     */
    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(
                id = "hello", label = "Hello", position = Position(center = Center(0.5f, 0.5f)),
                text = Text(500, null, null, "Hello", 40f, null, "#000000", null, false, "center"),
            ),
        ),
    )

    private lateinit var activity: LayerEditorActivity

    /**
     * idleFor also runs tasks posted with a delay up to that much clock time, which a plain idle
     * would leave queued.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open() {
        activity = openEditor(template)
        // Five seconds gives the editor time to load the template and lay out its layers.
        idle(5)
    }

    private fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()

    private fun textLayers() = activity.getPreviewView().layers.filterIsInstance<TextLayerEditView>()

    /** Selects the template's text layer through its row in the layer list, which shows the text menu. */
    private fun selectHello(): EditorMenuTextItem {
        val item = activity.layerController.items.filterIsInstance<EditorMenuTextItem>().single()
        val list = activity.binding.menuMain.binding.recyclerView
        // The list is given an exact 1080 × 1000 size and laid out by hand. Without a layout no
        // view holder exists, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(activity.layerController.indexOf(item))!!.itemView.performClick()
        idle()
        assertEquals(View.VISIBLE, activity.binding.menuText.visibility)
        return item
    }

    /**
     * Does the same measure-and-layout step as selectHello, for any list. The position must fall
     * within the 1000 px that are laid out, or the view holder is null.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun doneWithTypedTextAddsATextLayerOfThoseWords() {
        open()
        activity.findViewById<View>(R.id.btn_add_text)!!.performClick()
        idle()
        val dialog = dialog()
        assertEquals("", dialog.editText.text.toString())
        assertTrue(!dialog.binding.tvDone.isEnabled)
        dialog.editText.setText("Hi there")
        dialog.binding.tvDone.performClick()
        idle()

        assertTrue(activity.supportFragmentManager.fragments.none { it is AddTextDialogFragment })
        // single with a predicate also fails if a second layer with these words exists.
        val added = activity.layerController.items.filterIsInstance<EditorMenuTextItem>().single { it.textItem.text == "Hi there" }
        assertEquals("Hi there", added.title)
        // A positive width shows the new layer was measured for its text rather than left at zero.
        assertTrue(added.transformInfo.imageWidth > 0)
        // TextLayerEditViewTest shows that such a layer draws its words.
        assertEquals("Hi there", textLayers().single { it.item.layerId == added.layerId }.item.textItem.text)
    }

    @Test
    fun aPresetStyleAndTheMenuColourRestyleTheLayer() {
        open()
        val hello = selectHello()
        activity.findViewById<View>(R.id.option_style)!!.performClick()
        idle()
        val dialog = dialog()
        // The style option opens on the grid of all styles, with the layer's words kept.
        assertEquals(View.VISIBLE, dialog.binding.llBottomList.visibility)
        assertEquals("Hello", dialog.editText.text.toString())
        // The preset is looked up by id rather than by a fixed position in the grid.
        val headline = dialog.presetStyles.indexOfFirst { it.id == "headline" }
        dialog.binding.rvAllStyles.clickItem(headline)
        dialog.binding.tvDone.performClick()
        idle()

        var layer = textLayers().single { it.item.layerId == hello.layerId }
        assertEquals(R.font.oswald_medium, layer.item.textItem.font)
        assertEquals(dialog.presetStyles[headline].textColor, layer.item.textItem.textColor)
        // The style is in capitals, which rewrites the words themselves.
        assertEquals("HELLO", layer.item.textItem.text)

        // A swatch of the text menu's colour row (after the custom-colour button) recolours it.
        activity.binding.menuText.findViewById<RecyclerView>(R.id.rv_color)!!.clickItem(3)
        idle()
        layer = textLayers().single { it.item.layerId == hello.layerId }
        assertEquals(Color.parseColor("#F44336"), layer.item.textItem.textColor)
        // The font from the preset survives the recolour, so changing the colour does not reset
        // the style.
        assertEquals(R.font.oswald_medium, layer.item.textItem.font)
    }

    @Test
    fun editingChangesTheWordsAndUndoBringsBackTheOldOnes() {
        open()
        val hello = selectHello()
        activity.findViewById<View>(R.id.option_edit_text)!!.performClick()
        idle()
        val dialog = dialog()
        assertEquals(View.VISIBLE, dialog.binding.llBottomKeyboard.visibility)
        assertEquals("Hello", dialog.editText.text.toString())
        dialog.editText.setText("Bye")
        dialog.binding.tvDone.performClick()
        idle()

        var layer = textLayers().single()
        // The same layerId shows that editing rewrites the existing layer instead of adding a new
        // one.
        assertEquals(hello.layerId, layer.item.layerId)
        assertEquals("Bye", layer.item.textItem.text)
        assertEquals("Bye", activity.layerController.items.filterIsInstance<EditorMenuTextItem>().single().title)

        // One undo step reverts both the preview layer and the title of the menu row.
        activity.findViewById<View>(R.id.undo)!!.performClick()
        idle()
        layer = textLayers().single()
        assertEquals("Hello", layer.item.textItem.text)
        assertNotNull(activity.layerController.items.filterIsInstance<EditorMenuTextItem>().single { it.title == "Hello" })
    }

    @Test
    fun anEditedTextKeepsItsTextSize() {
        open()
        selectHello()
        // The layer's height on screen is the size of its one line of text.
        val heights = listOf("HELLO DRIVE", "Bye Drive").map { words ->
            activity.findViewById<View>(R.id.option_edit_text)!!.performClick()
            idle()
            dialog().editText.setText(words)
            dialog().binding.tvDone.performClick()
            idle()
            // With a first height of 60 px, the second may differ by up to 6 px, the 10% tolerance
            // asserted below.
            textLayers().single().mainView.height
        }
        // Within the rounding of a text measured in whole pixels.
        assertEquals(heights[0].toFloat(), heights[1].toFloat(), heights[0] * 0.1f)
    }
}
