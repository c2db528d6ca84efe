package app.editor.layer

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import androidx.activity.ComponentActivity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A text layer draws its words through the text-style helper: in its colour, on its background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class TextLayerEditViewTest {
    private fun render(text: String, background: Int) = TextLayerEditView(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()).run {
        setData(EditorMenuTextItem(1, TextItem("t", text, 20f, Color.RED, Gravity.CENTER, R.font.oswald_medium, null, null, background, false)))
        shadowOf(Looper.getMainLooper()).idle()
        getBitmap()!!
    }

    @Test
    fun theLayerDrawsItsWords() {
        val hi = render("Hi", Color.TRANSPARENT)
        val words = render("Hi there, words", Color.TRANSPARENT)
        assertTrue(words.width > 2 * hi.width)
        // With no background the only pixels drawn are the red of the letters.
        val drawn = (0 until words.width).flatMap { x -> (0 until words.height).map { y -> words.getPixel(x, y) } }.filter { Color.alpha(it) > 0 }
        assertTrue(drawn.isNotEmpty())
        assertTrue(drawn.all { Color.red(it) > 0 && Color.green(it) == 0 && Color.blue(it) == 0 })
        // A background fills the space around the letters.
        assertEquals(Color.BLUE, render("Hi", Color.BLUE).getPixel(0, 0))
    }
}
