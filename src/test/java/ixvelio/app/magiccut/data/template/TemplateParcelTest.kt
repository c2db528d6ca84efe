/*
 * Round-trips a Template with nested concepts, mask, image, outline, position and text through an
 * Android Parcel and expects an equal object back. Every field that is written must therefore be
 * read back, in the same order.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateParcelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun templateWithConceptsRoundTripsThroughParcel() {
        val template = Template(
            id = "sale_banner",
            shouldPickImage = true,
            aspectRatio = AspectRatio(4, 5),
            background = Background(color = "#ffd54f"),
            concepts = listOf(
                Concept(
                    id = "photo",
                    mask = Mask("mask.png", "bitmap", 10, null),
                    image = Image("photo.png", width = 1080, height = 1350, outline = Outline(4, "#ffffff")),
                    position = Position(0.7f, Center(0.5f, 0.6f), 15, scaleX = 0.8f),
                ),
                Concept(
                    id = "headline",
                    text = Text(800, null, Font("bold", "Inter"), "SALE", 64f, null, "#000000", 0.5f, true, "center"),
                    position = Position(),
                ),
            ),
            priority = 2f,
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(template, 0)
        // Rewinds to the start, since writing left the position at the end of the data.
        parcel.setDataPosition(0)
        // Template's class loader lets the reader resolve the class name that writeParcelable
        // stored.
        assertEquals(template, parcel.readParcelable<Template>(Template::class.java.classLoader))
        parcel.recycle()
    }
}
