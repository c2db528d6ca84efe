package app.image

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageFilesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun clearTempFilesRemovesOnlyTempFilesAndFolders() {
        val dir = File(ImageFiles.getImagesDir())
        File(dir, "temp_1_.png").writeText("x")
        File(dir, "temp_folder/inner").mkdirs()
        File(dir, "temp_folder/inner/a.jpg").writeText("x")
        File(dir, "saved.png").writeText("x")

        ImageFiles.clearTempFiles()

        assertEquals(listOf("saved.png"), dir.list()!!.toList())
    }
}
