/*
 * Handles input from text menu controls for its view, with each instance fixed to one kind, and
 * passes the view's current item with every forwarded action.
 */
package app.editor.layer3

import android.view.View
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView

// Kind 0 receives a picked color string; kinds 1..9 forward the click; others toggle the lock state.
class TextMenuListener(val view: EditorMenuTextView,val kind:Int):
    (Any?) -> Unit{
    override fun invoke(p: Any?) {
        when(kind){
            0->view.colorCallback?.invoke(
                view.item,
                p as String
            )
            else->onClick(p as View)
        }

    }

    private fun onClick(it: View) {
        // Kind 0 never arrives here, so the lock toggle covers negative kinds and kinds of 10 and
        // up.
        when(kind){
            in 1..9 ->view.callback?.invoke(it,view.item)

            else->{
                view.item=view.item.copy(
                    isLocked = !view.item.isLocked
                )
                view.callback?.invoke(it,view.item)
                view.updateLockState()
            }
        }
    }
}
