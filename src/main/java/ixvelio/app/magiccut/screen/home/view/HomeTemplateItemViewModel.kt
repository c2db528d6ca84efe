package ixvelio.app.magiccut.screen.home.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.magiccut.data.template.Template
import java.util.BitSet

/**
 * The Epoxy model of @ModelView HomeTemplateItemView, written by hand as the annotation processor
 * does not run. Bit 0 of assignedAttributes marks item, bit 1 gridCol; both are required.
 */
class HomeTemplateItemViewModel : EpoxyModel<HomeTemplateItemView>(), GeneratedModel<HomeTemplateItemView> {
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var item: Template? = null

    @JvmField
    var gridCol: String? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    /** Epoxy's onMutation is protected: the controllers, which set the fields themselves, call this. */
    fun notifyMutation() = onMutation()

    override fun buildView(parent: ViewGroup): View = HomeTemplateItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // 0: Epoxy gives each model class its own view type.
    override fun getViewType(): Int = 0

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) throw IllegalStateException("A value is required for setItem")
        if (!assignedAttributes.get(1)) throw IllegalStateException("A value is required for setGridCol")
    }

    /** Sets every prop, then runs the view's @AfterPropsSet bind(). */
    override fun bind(view: HomeTemplateItemView) {
        view.item = item!!
        view.gridCol = gridCol!!
        view.clickListener = clickListener
        view.bind()
    }

    override fun unbind(view: HomeTemplateItemView) {
        view.clickListener = null
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: HomeTemplateItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: HomeTemplateItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // Listeners count only by presence, as in the other generated models.
    override fun equals(other: Any?): Boolean =
        other is HomeTemplateItemViewModel && super.equals(other) && item == other.item &&
            gridCol == other.gridCol && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int =
        ((super.hashCode() * 31 + (item?.hashCode() ?: 0)) * 31 + (gridCol?.hashCode() ?: 0)) * 31 +
            if (clickListener != null) 1 else 0

    override fun toString(): String =
        "HomeTemplateItemViewModel_{item_Template=$item, gridCol_String=$gridCol, clickListener_OnClickListener=$clickListener}" + super.toString()
}
