package previewtarget

import android.graphics.drawable.Drawable
import coil.target.Target
import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview

/** Shows a template's background image, once loaded, as the preview's background. */
class TemplatePreviewListener(private val preview: HomeTemplatePreview) : Target {
    override fun onSuccess(result: Drawable) {
        preview.background = result
    }
}
