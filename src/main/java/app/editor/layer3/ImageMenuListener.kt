/*
 * Acts as a click listener for the image menu's controls, doing one fixed kind of action per
 * instance on the view and its current item.
 */
package app.editor.layer3

import android.content.Intent
import android.view.View
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity

// Kind 3 toggles the lock state, kind 6 opens the image picker, the rest forward the click.
class ImageMenuListener(val view: EditorMenuImageView,val kind:Int):
    (Any?) -> Unit{
    override fun invoke(p: Any?) {
        // Any p that is not a View throws ClassCastException.
        onClick(p as View)
    }

    private fun onClick(it: View) {
        when(kind){
            3->{
                // The item is replaced before the callback, so the callback and updateLockState
                // both read the flipped lock.
                view.item=view.item.copy(
                    isLocked = !view.item.isLocked
                )
                view.callback?.invoke(it,view.item)
                view.updateLockState()
            }
            6->
                view.replaceLauncher?.launch(
                Intent(
                    view.context,
                    ImagePickerActivity::class.java
                )
            )
            else->view.callback?.invoke(it,view.item)
        }
    }
}
