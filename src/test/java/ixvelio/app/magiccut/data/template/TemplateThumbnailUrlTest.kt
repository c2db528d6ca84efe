/*
 * Checks the optimized thumbnail URL: the resource base, an image-resize segment and the templates
 * path. The height comes from the 4:5 aspect ratio, here 1080 × 5 / 4 = 1350.
 */
package ixvelio.app.magiccut.data.template

import ixvelio.app.magiccut.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateThumbnailUrlTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thumbnailUrlKeepsTheAspectRatioOnTheSettingsBase() {
        val template = Template(id = "sale", thumbnailPath = "sale.png", aspectRatio = AspectRatio(4, 5), background = Background())
        val base = RuntimeEnvironment.getApplication().getString(R.string.template_cdn_url)
        assertEquals(
            "${base}cdn-cgi/image/width=1080,height=1350,quality=100/magiccut/templates/sale.png",
            template.getOptimizeThumbnailUrl(1080),
        )
    }
}
