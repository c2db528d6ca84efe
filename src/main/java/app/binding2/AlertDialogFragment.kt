/*
 * Shows a dialog built from fields set on the instance. onCreateView fills the title, message and
 * icon, and bind sets up each button from its listener. onStart applies gravity to the dialog's
 * window, and onDismiss forwards to the onDismiss callback after the framework's own handling.
 */
package app.binding2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R

/**
 * A message with up to two buttons. Each button's label and action come from its listener; a click
 * closes the dialog, then calls the listener (SheetClickListener). A missing button or an empty
 * label hides it.
 */
class AlertDialogFragment : DialogFragment() {
    @JvmField var title: String? = null
    @JvmField var message: CharSequence? = null
    @JvmField var iconRes: Int? = null
    @JvmField var gravity: Int = 0
    @JvmField var positiveButton: TierSelectionListener? = null
    @JvmField var negativeButton: TierSelectionListener? = null
    @JvmField var onDismiss: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_alert, container, false).apply {
            requireViewById<TextView>(R.id.alert_title).text = title
            requireViewById<TextView>(R.id.alert_message).text = message
            requireViewById<ImageView>(R.id.alert_icon).apply {
                // With no iconRes the icon view is hidden and keeps whatever image the layout
                // gives it; a value is applied through setImageResource.
                isVisible = iconRes != null
                iconRes?.let { setImageResource(it) }
            }
            // Kind 1 marks the positive button and 0 the negative one; SheetClickListener receives
            // that number together with the fragment.
            bind(requireViewById<Button>(R.id.alert_positive), positiveButton, 1)
            bind(requireViewById<Button>(R.id.alert_negative), negativeButton, 0)
        }

    private fun bind(button: Button, listener: TierSelectionListener?, kind: Int) {
        val label = listener?.label.orEmpty()
        // A null listener gives an empty label through orEmpty, so the button hides; its text and
        // click listener are set either way.
        button.isVisible = label.isNotEmpty()
        button.text = label
        button.setOnClickListener(SheetClickListener(this, kind))
    }

    override fun onStart() {
        super.onStart()
        // When there is no dialog or window, the safe calls skip this step; otherwise the gravity
        // field, 0 by default, is passed to the window as it stands.
        dialog?.window?.setGravity(gravity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after super, so the fragment's own dismiss handling finishes first; a
        // null callback is skipped.
        onDismiss?.invoke()
    }
}
