package ixvelio.app.magiccut.screen.home.view

import android.view.View
import ixvelio.app.magiccut.data.HomeTemplateCategory

/** A category's clicks on the home list: kind 0 the title's "more" icon, 1 the "see all" cell. */
class CategoryClickListener(
    private val controller: HomeEpoxyController,
    private val category: HomeTemplateCategory,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            HomeEpoxyController.dispatchMoreClick(controller, category, view)
        } else {
            HomeEpoxyController.dispatchSeeAllClick(controller, category, view)
        }
    }
}
