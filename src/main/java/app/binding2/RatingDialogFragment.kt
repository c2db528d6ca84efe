/*
 * Builds the rating prompt as an AppCompat AlertDialog in onCreateDialog; only the Rate button has
 * an action, while Close passes a null listener and just dismisses.
 */
package app.binding2

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import common.AppPrefs
import ixvelio.app.magiccut.R

/** Asks for a store rating; Rate opens the app's store page and marks the rating as submitted. */
class RatingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.popup_rating_title)
            .setMessage(R.string.popup_rating_body)
            .setPositiveButton(R.string.popup_rating_btn_rate) { _, _ ->
                val context = requireContext()
                // The flag is written before the store is opened, so it stays set even when no app
                // can handle the link.
                AppPrefs.putBoolean("submitted_rating", true, AppPrefs.preferences())
                // runCatching swallows the exception thrown when no app can handle a market URI,
                // so tapping Rate does not crash the app.
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                }
            }
            .setNegativeButton(R.string.common_close, null)
            .create()
}
