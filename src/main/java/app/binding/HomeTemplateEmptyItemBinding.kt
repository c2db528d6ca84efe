package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview

/** The views of home_template_empty_item_view (the white template card). */
class HomeTemplateEmptyItemBinding(
    override val root: View,
    val container: ConstraintLayout,
    val previewContainer: FrameLayout,
    val title: TextView,
    val viewTemplate: HomeTemplatePreview,
    val viewThumbnail: ImageView,
) : ViewBinding
