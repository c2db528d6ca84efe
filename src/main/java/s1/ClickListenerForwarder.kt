package s1

import android.view.View
import ixvelio.app.magiccut.screen.home.view.HomeTemplateTitleView
import ixvelio.app.magiccut.screen.home.view.SeeAllView

/** Click lambdas that R8 merged, told apart by kind: 22 the see-all cell, 23 a category's "more" icon. */
class ClickListenerForwarder(private val target: View, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            22 -> (target as SeeAllView).clickListener?.onClick(view)
            else -> (target as HomeTemplateTitleView).clickListener?.onClick(view)
        }
    }
}
