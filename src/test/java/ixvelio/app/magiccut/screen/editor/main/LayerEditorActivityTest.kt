package ixvelio.app.magiccut.screen.editor.main

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.editor.layer.TextLayerEditView
import app.editor.layer2.LayerView
import cdn.ImageCdn
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LayerEditorActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 400, height = 400), label = "Sun", position = Position(center = Center(0.3f, 0.3f))),
            Concept(
                id = "hello", label = "Hello", position = Position(center = Center(0.7f, 0.7f)),
                text = Text(500, null, null, "Hello", 40f, null, "#000000", null, false, "center"),
            ),
        ),
    )

    private fun open(): LayerEditorActivity {
        ImageCdn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), LayerEditorActivity::class.java).putExtra("data", template)
        val activity = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity
    }

    @Test
    fun openingATemplateGivesTheLayersOfItsConceptsInOrder() {
        val activity = open()
        val preview = activity.getPreviewView()
        // Bottom first: the image concept, then the text concept, over the background.
        assertEquals(listOf(ImageLayerView::class.java, TextLayerEditView::class.java), preview.layers.map { it.javaClass })
        assertEquals(listOf("Hello", "Sun"), activity.layerController.items.map { it.title })
        assertEquals(0.3f, preview.layers[0].transformInfo.centerX)
    }
}
