package ixvelio.app.magiccut.customview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ixvelio.app.magiccut.R

/** The view of a Snack: an icon, the message and a close button, on the colour of its type. */
class SnackMessageView(context: Context) : FrameLayout(context) {
    private val iconView: ImageView
    private val messageView: TextView
    private val closeView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_snack_message, this, true)
        iconView = findViewById<ImageView>(R.id.ivSnackIcon)!!
        messageView = findViewById<TextView>(R.id.tvSnackMessage)!!
        closeView = findViewById<ImageView>(R.id.ivSnackClose)!!
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
    }

    val message: CharSequence get() = messageView.text

    fun setIcon(icon: Int) = iconView.setImageResource(icon)

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setColor(type: SnackType) = getChildAt(0).setBackgroundColor(
        ContextCompat.getColor(context, when (type) { SnackType.WARNING -> R.color.snack_warning })
    )

    fun setOnClosePressedListener(listener: () -> Unit) = closeView.setOnClickListener { listener() }
}
