/*
 * Turns events from background menu controls into actions on its view, with one fixed kind per
 * instance.
 */
package app.editor.layer3

import android.content.Intent
import android.view.View
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity

// Kinds 0..3 handle view clicks; any other kind receives a picked color string.
class BackgroundMenuListener(val view: EditorMenuBackgroundView,val kind:Int):
    (Any?) -> Unit{
    override fun invoke(p: Any?) {
        // A value of the wrong type for the kind throws ClassCastException; the color copy reaches
        // replaceCallback but is not saved to view.item.
        when(kind){
            0,1,2,3->onClick(p as View)
            else->view.replaceCallback?.invoke(
                view.item.copy(p as String, null)
            )
        }
    }

    private fun onClick(it: View) {
        when(kind){
            0->view.imagePickerLauncher?.launch(
                Intent(
                    view.context,
                    ImagePickerActivity::class.java
                )
            )
            2->{
                // The flipped item is stored before the callback, so both it and updateLockState
                // see the new lock; kinds 1 and 3 fall through to the plain forward.
                view.item=view.item.copy(
                    isLocked = !view.item.isLocked
                )
                view.callback?.invoke(it,view.item)
                view.updateLockState()
            }
            else->view.callback?.invoke(it,view.item)
        }
    }
}
