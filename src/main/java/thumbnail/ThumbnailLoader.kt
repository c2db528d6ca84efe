package thumbnail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import coil.load

/** Shows a background layer in its menu: the picked image, else a swatch of its colour. */
object ThumbnailLoader {
    @JvmStatic
    fun load(view: ImageView, color: String?, uri: Uri?) {
        if (uri != null) {
            view.load(uri)
        } else {
            view.setImageDrawable(color?.let { ColorDrawable(Color.parseColor(it)) })
        }
    }
}
