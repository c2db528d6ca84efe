package dl

import android.content.Intent
import android.graphics.Bitmap
import app.subscription.BaseActivity
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

/** Base of the screens that list templates; the previews draw concept images from its cache. */
abstract class BaseTemplateActivity : BaseActivity() {
    /** Concept bitmaps by their optimised path, shared by every preview on the screen. */
    val bitmapCache: MutableMap<String, Bitmap> = HashMap()

    /** Opens the layer editor on the template, sent as the "data" extra. */
    fun openTemplate(template: Template) {
        startActivity(
            Intent(this, LayerEditorActivity::class.java)
                .putExtra("data", template)
        )
    }

    /** A template card was tapped; HomeActivity asks for an image first when the template needs one. */
    open fun onTemplateSelected(item: Template) {
        openTemplate(item)
    }
}
