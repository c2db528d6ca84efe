package app.epoxy

import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** Photo tile of the picker grid: loads [imageUri] and reports taps to [clickListener]. */
class ImageEpoxyModel : EpoxyModelWithHolder<ImageHolder>() {
    @JvmField
    var imageUri: Uri? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    fun notifyMutation() = onMutation()

    override fun getDefaultLayout() = R.layout.view_image_layout

    override fun createNewHolder(parent: ViewParent) = ImageHolder()

    override fun bind(holder: ImageHolder) {
        val image = holder.imageView as ImageView
        image.load(imageUri) {
            crossfade(100)
            placeholder(R.drawable.ic_image_place_holder)
        }
        image.setOnClickListener(clickListener)
    }

    override fun unbind(holder: ImageHolder) {
        holder.imageView.setOnClickListener(null)
    }

    // Like the other models, a listener counts only by whether it is set.
    override fun equals(other: Any?) = other is ImageEpoxyModel && super.equals(other) &&
        imageUri == other.imageUri && (clickListener == null) == (other.clickListener == null)

    override fun hashCode() = (super.hashCode() * 31 + (imageUri?.hashCode() ?: 0)) * 31 + if (clickListener != null) 1 else 0
}
