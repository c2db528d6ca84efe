/*
 * Adapts a list of drawable resource ids into full-size, centre-cropped image pages, one page per
 * id.
 */
package premium

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The premium screen's backdrop pages: one image each. */
class BackdropAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting a new list redraws every page, because notifyDataSetChanged does not say which items
     * changed.
     */
    var images: List<Int> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            // Each page is an ImageView built in code that fills its parent. CENTER_CROP fills the
            // page without distortion and cuts off the edges that overflow.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(images[position])
    }
}
