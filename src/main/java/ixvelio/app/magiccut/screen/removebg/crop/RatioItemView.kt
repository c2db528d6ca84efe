package ixvelio.app.magiccut.screen.removebg.crop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.RatioItemBinding
import dimens.dpToPx
import ixvelio.app.magiccut.R

/** One ratio chip: an icon the shape of the ratio and its name. RatioItemViewModel binds it. */
class RatioItemView(context: Context) : FrameLayout(context) {
    val binding: RatioItemBinding

    var ratio: Ratio? = null
    var itemSelected = false
    var clickListener: View.OnClickListener? = null

    /** The longer side of a custom ratio's icon, in pixels. */
    val dimension = 28.dpToPx(context)

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_ratio_item, this, false) as LinearLayout
        addView(root)
        binding = RatioItemBinding(
            root,
            root.findViewById<FrameLayout>(R.id.iconFrame),
            root.findViewById<ImageView>(R.id.icon),
            root.findViewById<TextView>(R.id.title)
        )
    }
}
