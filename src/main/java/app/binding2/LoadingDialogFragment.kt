/*
 * Shows a loading dialog whose only setting is the title read from its arguments Bundle; the view
 * is built in onCreateView.
 */
package app.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R

/** A spinner with the text of the "dialog_title" argument (hidden when empty). */
class LoadingDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_loading, container, false).apply {
            // No arguments and an absent key both give null, which orEmpty turns into an empty
            // string, so the title view is hidden.
            val title = arguments?.getString("dialog_title").orEmpty()
            requireViewById<TextView>(R.id.loading_title).apply {
                text = title
                isVisible = title.isNotEmpty()
            }
        }
}
