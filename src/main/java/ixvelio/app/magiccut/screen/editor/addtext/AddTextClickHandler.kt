/*
 * Routes callbacks from the add-text dialog to AddTextDialogFragment, picking the action by the
 * index fixed at construction. Because the class is itself a function of one untyped argument, the
 * fragment can pass it both to click setters and to the style controllers. invoke casts the
 * argument to View or TextItem according to that index, so handing the wrong argument type for an
 * index throws ClassCastException.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.os.Bundle
import android.view.View
import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixvelio.app.magiccut.screen.editor.common.TextItem

// Indices 0-5 handle the dialog's view clicks, 6 and above handle style selection.
class AddTextClickHandler(
    private val fragment: AddTextDialogFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (index) {
            0 -> onClick(arg as View)
            1 -> onClick(arg as View)
            2 -> onClick(arg as View)
            3 -> onClick(arg as View)
            4 -> onClick(arg as View)
            5 -> onClick(arg as View)
            else -> onStyleSelected(arg as TextItem)
        }
    }

    fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.dismiss()
                AnalyticsProvider.getInstance().logEvent("TEXT_EDITOR_CLICK_CANCEL", Bundle())
            }
            1 -> {
                // The result starts from the last style chosen through applyStyle, keeping its
                // colour, font and id. Only text, size and gravity are overwritten with the live
                // widget values, so a preset's saved text or size never reaches the result.
                val result = fragment.selectedStyle.copy(
                    text = fragment.editText.text.toString(),
                    textSize = fragment.binding.sliderTextSize.value,
                    gravity = fragment.editText.gravity,
                )
                // The parent receives the TextItem under the "data" key of this request key.
                // bundleOf throws IllegalArgumentException if TextItem is not a type a Bundle can
                // hold.
                fragment.setFragmentResult("AddTextDialogFragment", bundleOf(Pair("data", result)))
                AnalyticsProvider.getInstance().logEvent("TEXT_EDITOR_CLICK_DONE", bundleOf(Pair("style_id", result.id), Pair("text_size", result.textSize)))
                // Dismissing comes last, so the result is already posted and the event logged when
                // the dialog closes.
                fragment.dismiss()
            }
            2 -> fragment.focusAndShowKeyboard()
            3 -> fragment.applyGravity(17)
            4 -> fragment.applyGravity(8388611)
            else -> fragment.applyGravity(8388613)
        }
    }

    /**
     * Indices 6 and 7 both end here, so the short style row and the full grid behave the same when
     * an item is picked.
     */
    fun onStyleSelected(item: TextItem) {
        fragment.applyStyle(item)
    }
}
