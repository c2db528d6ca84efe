package ixvelio.app.magiccut.screen.home.view

import android.view.View
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template

/** A card's click on the home list: kind 0 a white card, 1 a normal one. */
class TemplateClickListener(
    private val controller: HomeEpoxyController,
    private val category: HomeTemplateCategory,
    private val template: Template,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            HomeEpoxyController.dispatchWhiteTemplateClick(controller, category, template, view)
        } else {
            HomeEpoxyController.dispatchNormalTemplateClick(controller, category, template, view)
        }
    }
}
