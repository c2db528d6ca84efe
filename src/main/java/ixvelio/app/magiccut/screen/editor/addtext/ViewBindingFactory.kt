package ixvelio.app.magiccut.screen.editor.addtext

import databinding.DialogAddTextBinding

/** The add-text dialog's lambdas: kind 0 inflates its binding, kind 1 ("see all") shows the style grid. */
class ViewBindingFactory<T>(private val fragment: AddTextDialogFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> DialogAddTextBinding.inflate(fragment.layoutInflater)
        else -> fragment.hideKeyboardAndShowList()
    } as T
}
