package app.image

import android.graphics.Bitmap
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

    @Test
    fun savesOneAfterAnotherKeepTheirOwnFiles() {
        val small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val wide = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888)

        val saves = List(20) { ImageFiles.saveBitmapNoSuffix(null, if (it % 2 == 0) small else wide, Bitmap.CompressFormat.PNG)!! }

        assertEquals(saves.size, saves.toSet().size)
        assertEquals(1, ImageFiles.decodeBitmap(saves[0].path).width)
    }
}
