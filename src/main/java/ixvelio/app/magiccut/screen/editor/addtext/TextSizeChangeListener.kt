package ixvelio.app.magiccut.screen.editor.addtext

import com.google.android.material.slider.Slider

/** The size slider of the add-text dialog (kind 0): the text takes the size (sp) as it moves. */
class TextSizeChangeListener(private val kind: Int, private val fragment: AddTextDialogFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.editText.textSize = value
    }
}
