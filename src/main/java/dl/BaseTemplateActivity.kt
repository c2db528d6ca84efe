package dl

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity

/** Base of the screens that list templates; the previews draw concept images from its cache. */
abstract class BaseTemplateActivity : AppCompatActivity() {
    /** Concept bitmaps by their optimised path, shared by every preview on the screen. */
    val bitmapCache: MutableMap<String, Bitmap> = HashMap()
}
