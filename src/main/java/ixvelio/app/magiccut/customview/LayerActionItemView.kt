package ixvelio.app.magiccut.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.magiccut.R

/**
 * One action button of the layer menus (icon over label), e.g. flip, rotate, lock or delete; the
 * dot marks an effect the layer has. Icon and label come from actionIcon and actionText.
 */
class LayerActionItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    class Binding(@JvmField val imageView: ImageView, @JvmField val textView: TextView, @JvmField val viewDot: View)

    @JvmField
    val binding: Binding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layer_action_item_view, this)
        binding = Binding(
            findViewById<ImageView>(R.id.action_icon)!!,
            findViewById<TextView>(R.id.action_text)!!,
            findViewById<View>(R.id.view_dot)!!,
        )
        val values = context.obtainStyledAttributes(attrs, R.styleable.LayerActionItemView)
        binding.imageView.setImageDrawable(values.getDrawable(R.styleable.LayerActionItemView_actionIcon))
        binding.textView.text = values.getText(R.styleable.LayerActionItemView_actionText)
        values.recycle()
    }

    fun getImageView(): ImageView = binding.imageView

    fun getTextView(): TextView = binding.textView
}
