package app.epoxy

import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.util.BaseEpoxyHolder

/** Holder of a photo tile of the picker grid (view_image_layout). */
class ImageHolder : BaseEpoxyHolder() {
    val imageView by bind(R.id.ivImage)
}
