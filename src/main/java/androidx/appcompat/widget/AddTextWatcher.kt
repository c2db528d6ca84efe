package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment

/** The add-text field's watcher (kind 2), which R8 put in an AppCompat package: Done works only with some text. */
class AddTextWatcher(private val fragment: AddTextDialogFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.tvDone.isEnabled = !s.isNullOrBlank()
    }
}
