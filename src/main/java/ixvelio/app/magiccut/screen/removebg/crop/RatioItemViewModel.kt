/*
 * Describes one crop-ratio option in an Epoxy list. bind() copies ratio, selection and the click
 * listener onto a RatioItemView, and handlePostBind draws the item from those copies. The ratio
 * chooses the icon size, drawable and title: FixedRatio.FREE and ORIGINAL use fixed dp sizes and
 * string resources, while a CustomRatio shows "width:height" and an icon scaled to its
 * proportions. equals and hashCode cover the same three fields, so Epoxy's diffing and its checks
 * for changes made after adding see every change.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import dimens.dpToPx
import java.util.BitSet
import ixvelio.app.magiccut.R

class RatioItemViewModel : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {
    /**
     * Any assignment, even null, sets bit 0 so that addTo accepts the model. A null ratio, or one
     * that is neither FREE, ORIGINAL nor a CustomRatio, later throws in handlePostBind.
     */
    var ratio: Ratio? = null
        set(value) {
            assignedAttributes.set(0)
            field = value
        }

    /**
     * Only bit 0, for ratio, is ever set or checked.
     */
    @JvmField
    val assignedAttributes = BitSet(3)

    /**
     * Drives the container's selected state in handlePostBind.
     */
    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    /**
     * Throws if the model's hash code changed between addTo and binding.
     */
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded( "The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded( "The model was changed during the bind call.", position)
        holder.binding.icon.updateLayoutParams<FrameLayout.LayoutParams> {
            // FREE gets a 30x24 dp icon and ORIGINAL a 28 dp square; a square CustomRatio also
            // gets 28 dp, while any other CustomRatio fits its longer side to holder.dimension.
            val iconSize = when (val ratio = holder.ratio) {
                FixedRatio.FREE -> {
                    val iconWidth = 30.dpToPx(holder.context)
                    val iconHeight = 24.dpToPx(holder.context)
                    Pair(iconWidth, iconHeight)
                }

                FixedRatio.ORIGINAL -> {
                    val iconWidth = 28.dpToPx(holder.context)
                    val iconHeight = 28.dpToPx(holder.context)
                    Pair(iconWidth, iconHeight)
                }

                is CustomRatio -> {
                    if (ratio.width == ratio.height) {
                        val iconSide = 28.dpToPx(holder.context)
                        Pair(iconSide, iconSide)
                    } else {
                        val sizePx = holder.dimension
                        if (ratio.width > ratio.height) {
                            val iconWidth = sizePx
                            // Multiplying before dividing keeps integer precision: a dimension of
                            // 60 with 16:9 gives 60 wide and 60*9/16 = 33 high.
                            val iconHeight = (sizePx * ratio.height) / ratio.width
                            Pair(iconWidth, iconHeight)
                        } else {
                            // For 9:16 with a dimension of 60 the icon is 33 wide and 60 tall.
                            val iconWidth = (sizePx * ratio.width) / ratio.height
                            val iconHeight = sizePx
                            Pair(iconWidth, iconHeight)
                        }
                    }
                }

                else -> {
                    // Reached for a null ratio or any other Ratio type; the same holds for the two
                    // when blocks below.
                    throw NoWhenBranchMatchedException()
                }
            }
            this.width = iconSize.first
            this.height = iconSize.second
        }
        holder.binding.icon.setImageResource(
            when (holder.ratio) {
                FixedRatio.FREE -> {
                    R.drawable.ic_ratio_free_normal
                }

                FixedRatio.ORIGINAL -> {
                    R.drawable.ic_ratio_original
                }

                is CustomRatio -> {
                    R.drawable.ic_ratio_normal
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        )
        // A CustomRatio shows its raw numbers, so 16:9 reads "16:9".
        holder.binding.title.text = when (val ratio = holder.ratio) {
            FixedRatio.FREE -> {
                holder.resources.getString(R.string.common_free)
            }

            FixedRatio.ORIGINAL -> {
                holder.resources.getString(R.string.common_original)
            }

            is CustomRatio -> {
                "${ratio.width}:${ratio.height}"
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // Selection and the listener go on the container, not on the root view.
        holder.binding.container.apply {
            isSelected = holder.itemSelected
            setOnClickListener(holder.clickListener)
        }
    }

    /**
     * The model is added first, and then IllegalStateException is thrown if ratio was never
     * assigned.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    /**
     * Against a previous RatioItemViewModel only the fields that differ are copied; the listener
     * is copied again only when it switches between null and non-null.
     */
    override fun bind(view: RatioItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is RatioItemViewModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.ratio = ratio
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            val itemSelected = itemSelected
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.itemSelected = itemSelected
            }
            if (ratio != previouslyBoundModel.ratio) {
                view.ratio = ratio
            }
        }
    }

    /**
     * The listener counts only by presence, so replacing one non-null listener with another is not
     * a change.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RatioItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (ratio != other.ratio) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Full copy of all three fields, used on the first bind.
     */
    override fun bind(view: RatioItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.ratio = ratio
    }

    /**
     * Wraps content in both directions, so the icon and title size set in handlePostBind decide
     * the item's size.
     */
    override fun buildView(parent: ViewGroup): View {
        return RatioItemView(parent.context).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Follows equals: ratio, the selection flag and the listener's presence each add a term.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four fixed slots that always hash to zero
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each item asks for every span of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<RatioItemView> {
        super.id(id)
        return this
    }

    /**
     * Clears the view's copy of the listener; the next handlePostBind passes that copy to the
     * container.
     */
    override fun unbind(view: RatioItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "RatioItemViewModel_{ratio_Ratio=" + ratio + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
