/*
 * Describes one template card in an Epoxy list. The controller sets item, gridCol, maxDimension,
 * thumbnailSize and clickListener on the model, and bind() copies them onto a
 * HomeTemplateEmptyItemView. handlePostBind then lays the card out from the view's copies: aspect
 * ratios, an optional fixed width, a Coil-loaded thumbnail or a template preview, and a title.
 * equals and hashCode cover the same fields, so Epoxy's diffing and its checks for changes made
 * after adding see every change.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.facebook.internal.UiHelpers
import java.util.BitSet
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import templates.templateRatio
import templates.templateSize
import fb.dpToPx

/**
 * Binds a Template card to HomeTemplateEmptyItemView. Bind reads the values that bind() copied
 * onto the view, not this model's own fields.
 */
class HomeTemplateWhiteItemViewModel : EpoxyModel<HomeTemplateEmptyItemView>(),
    GeneratedModel<HomeTemplateEmptyItemView> {
    /**
     * Required in practice: both bind overloads dereference it with !!, so a null item throws
     * NullPointerException when the view is bound.
     */
    @JvmField
    var item: Template? = null

    /**
     * Passed with the template's size to HomeTemplateGridSizes.getGridItemSize; addTo insists that
     * bit 1 of assignedAttributes is set for it.
     */
    @JvmField
    var gridCol: String? = null

    /**
     * Bit 0 stands for item and bit 1 for gridCol. The fields here have no setters that mark them,
     * so callers must set these bits before addTo, which throws if either is clear.
     */
    @JvmField
    val assignedAttributes = BitSet(5)

    /**
     * When non-null it replaces the template's own ratio as the container's dimensionRatio; null
     * falls back to the item ratio.
     */
    @JvmField
    var maxDimension: String? = null

    /**
     * A size in dp; when non-null the thumbnail becomes a square of that size, otherwise it keeps
     * its current layout size.
     */
    @JvmField
    var thumbnailSize: Float? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    /** Epoxy's onMutation is protected: the controllers, which set the fields themselves, call this. */
    fun notifyMutation() = onMutation()

    /**
     * Epoxy compares the current hash code with the one taken at addTo and throws if the fields
     * changed in between.
     */
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: HomeTemplateEmptyItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: HomeTemplateEmptyItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Reads the view's item, so bind must already have copied the model onto the view.
        val itemRatio = templateRatio(holder.item)
        holder.binding.previewContainer.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = itemRatio
            }
        }
        holder.binding.container.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = holder.maxDimension ?: itemRatio
            }
        }
        // Only the first element of the returned pair is applied, as the card's width; a null
        // result leaves the current width untouched.
        val gridItemSize = HomeTemplateGridSizes.getGridItemSize(holder.gridCol, templateSize(holder.item))
        if (gridItemSize != null) {
            holder.updateLayoutParams {
                width = gridItemSize.first
            }
        }
        // The requested thumbnail width is half the screen width in pixels: a 1080 px display asks
        // for 540.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels / 2F
        val optimizeThumbnailUrl = holder.item.getOptimizeThumbnailUrl(maxWidth.toInt())
        // A null or blank URL switches to drawing the template itself in viewTemplate.
        val useTemplatePreview = optimizeThumbnailUrl.isNullOrBlank()
        if (!useTemplatePreview) {
            holder.binding.viewThumbnail.apply {
                load(optimizeThumbnailUrl) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
                val thumbnailSize = holder.thumbnailSize
                if (thumbnailSize != null) {
                    // The converted pixel value is used for both sides, so the thumbnail becomes a
                    // square.
                    val height = thumbnailSize.dpToPx()
                    updateLayoutParams {
                        this.width = height
                        this.height = height
                    }
                }
                this.isVisible = true
            }
            // Exactly one of viewThumbnail and viewTemplate is left visible on either branch.
            holder.binding.viewTemplate.isVisible = false
        } else {
            holder.binding.viewTemplate.apply {
                template = holder.item
            }
            holder.binding.viewThumbnail.isVisible = false
            holder.binding.viewTemplate.isVisible = true
        }
        // A string found by the item's titleIdName takes priority; when the lookup yields null the
        // plain title is used, and an empty string if that is null too.
        var titleText = UiHelpers.stringByName(holder.context, holder.item.titleIdName)
        if (titleText == null) {
            titleText = holder.item.title.orEmpty()
        }
        holder.binding.title.apply {
            // A blank title makes the view GONE, so it takes no space in the card.
            isGone = titleText.isBlank()
            text = titleText
        }
        // Uses the view's copy of the listener, which unbind resets to null.
        holder.setOnClickListener(holder.clickListener)
    }

    /**
     * The model is added first, and then IllegalStateException is thrown if the gridCol or item
     * bit was never set.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        val assignedAttributes = this.assignedAttributes
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Against a previous model of this class, only fields that differ are copied to the view; any
     * other previous model gets a full copy. The listener is copied again only when it switches
     * between null and non-null.
     */
    override fun bind(view: HomeTemplateEmptyItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HomeTemplateWhiteItemViewModel) {
            view.clickListener = clickListener
            view.maxDimension = maxDimension
            view.gridCol = gridCol
            view.thumbnailSize = thumbnailSize
            view.item = item!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (maxDimension != previouslyBoundModel.maxDimension) {
                view.maxDimension = maxDimension
            }
            if (gridCol != previouslyBoundModel.gridCol) {
                view.gridCol = gridCol
            }
            val thumbnailSize = thumbnailSize
            // A Float comparison that handles null: two nulls count as equal, and non-null values
            // use equals.
            if (if (thumbnailSize != null) !thumbnailSize.equals(previouslyBoundModel.thumbnailSize) else previouslyBoundModel.thumbnailSize != null) {
                view.thumbnailSize = thumbnailSize
            }
            if (item != previouslyBoundModel.item) {
                view.item = item!!
            }
        }
    }

    /**
     * The listener is compared only by presence, so swapping one non-null listener for another
     * does not count as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if (maxDimension != other.maxDimension) {
            return false
        }
        val thumbnailSize = thumbnailSize
        if (if (thumbnailSize != null) !thumbnailSize.equals(other.thumbnailSize) else other.thumbnailSize != null) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Full copy used on the first bind; item!! throws if item is null.
     */
    override fun bind(view: HomeTemplateEmptyItemView) {
        view.clickListener = clickListener
        view.maxDimension = maxDimension
        view.gridCol = gridCol
        view.thumbnailSize = thumbnailSize
        view.item = item!!
    }

    /**
     * Views are built in code at full width with wrapped height, which is why getDefaultLayout
     * throws.
     */
    override fun buildView(parent: ViewGroup): View {
        return HomeTemplateEmptyItemView(parent.context, null).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Mirrors equals field by field, with the listener reduced to 1 or 0, so equal models hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four fixed slots that always hash to zero
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        result = 31 * result + (maxDimension?.hashCode() ?: 0)
        result = 31 * result + (thumbnailSize?.hashCode() ?: 0)
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The card spans every column of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Overridden only to return this model typed for HomeTemplateEmptyItemView.
     */
    override fun id(id: Long): EpoxyModel<HomeTemplateEmptyItemView> {
        super.id(id)
        return this
    }

    /**
     * Clears only the view's stored copy of the listener.
     */
    override fun unbind(view: HomeTemplateEmptyItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", maxDimension_String=" + maxDimension + ", thumbnailSize_Float=" + thumbnailSize +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
