package ixvelio.app.magiccut.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview

/** The views of home_template_item_view, a <merge> layout inflated into its parent. */
class HomeTemplateItemViewBinding(
    override val root: View,
    val previewWithThumbnail: ConstraintLayout,
    val title: TextView,
    val iconPro: ImageView,
    val viewTemplate: HomeTemplatePreview,
    val viewThumbnail: ImageView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): HomeTemplateItemViewBinding {
            inflater.inflate(R.layout.home_template_item_view, parent)
            fun <T : View> find(id: Int): T = checkNotNull(parent.findViewById(id)) {
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            }
            return HomeTemplateItemViewBinding(
                parent,
                find<ConstraintLayout>(R.id.preview_with_thumbnail),
                find<TextView>(R.id.title),
                find<ImageView>(R.id.icon_pro),
                find<HomeTemplatePreview>(R.id.view_template),
                find<ImageView>(R.id.view_thumbnail),
            )
        }
    }
}
