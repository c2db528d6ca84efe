/*
 * Checks the image file helpers against the Robolectric file system: temp entries are cleared from
 * the images directory, compressing a picked picture into a copy leaves no handle open, and
 * successive bitmap saves land in distinct files. Koin is stopped after each test because the
 * application Robolectric starts for every test registers a global Koin context.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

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

        // The exact list only holds if nothing else is in the directory, so the temp file and the
        // temp folder with its nested file must both be gone.
        assertEquals(listOf("saved.png"), dir.list()!!.toList())
    }

    @Test
    fun compressingAPictureLeavesNeitherItNorItsCopyOpen() {
        val picture = File.createTempFile("picked", ".png").canonicalFile
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val copy = File.createTempFile("copy", ".jpg").canonicalFile

        ImageFiles.compressToFile(null, Uri.fromFile(picture), 10, copy)

        // Each entry links to a file the process holds open, and runCatching skips descriptors
        // that vanish or cannot be read while listing.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertTrue(copy.length() > 0)
        assertFalse(open.any { it == picture.path || it == copy.path })
    }

    @Test
    fun savesOneAfterAnotherKeepTheirOwnFiles() {
        val small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val wide = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888)

        val saves = List(20) { ImageFiles.saveBitmapNoSuffix(null, if (it % 2 == 0) small else wide, Bitmap.CompressFormat.PNG)!! }

        // Twenty saves alternate 1x1 and 3x1 bitmaps, so a reused path would shrink the set, and
        // the first file still decoding 1 pixel wide shows that no later save overwrote it.
        assertEquals(saves.size, saves.toSet().size)
        assertEquals(1, ImageFiles.decodeBitmap(saves[0].path).width)
    }
}
