package com.google.android.material.datepicker

import android.view.View
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment

/**
 * The add-text field's focus listener (kind 3), which R8 put in a Material package: typing again
 * brings back the bar over the keyboard in place of the style grid.
 */
class AddTextFocusListener(private val fragment: AddTextDialogFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.llBottomList.visibility = View.GONE
            fragment.binding.llBottomKeyboard.visibility = View.VISIBLE
        }
    }
}
