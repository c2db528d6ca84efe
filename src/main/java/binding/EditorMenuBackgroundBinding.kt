package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.customview.LayerActionItemView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuThumbnailImageView

/** The views of editor_menu_background, the background layer's menu. */
class EditorMenuBackgroundBinding(
    override val root: View,
    @JvmField val btnDone: ImageView,
    @JvmField val btnReplace: LayerActionItemView,
    @JvmField val optionDelete: LayerActionItemView,
    @JvmField val optionLock: LayerActionItemView,
    @JvmField val optionTransform: LayerActionItemView,
    @JvmField val preview: EditorMenuThumbnailImageView,
    @JvmField val rvColor: EpoxyRecyclerView,
    @JvmField val scroller: NestedScrollView,
    @JvmField val title: TextView,
) : ViewBinding
