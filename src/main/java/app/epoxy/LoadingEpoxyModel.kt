package app.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R

/** Tile standing for a photo the pager has not loaded yet. */
class LoadingEpoxyModel : EpoxyModel<View>() {
    override fun getDefaultLayout() = R.layout.view_loading_image
}
