package app.epoxy

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** Full-row header of the picker grid naming the album shown ([albumId] is its bucket id, "" for all photos). */
class SectionHeaderEpoxyModel : EpoxyModelWithHolder<LabelHolder>() {
    @JvmField
    var title: String = ""

    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var albumId: String = ""

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    fun notifyMutation() = onMutation()

    override fun getDefaultLayout() = R.layout.view_section_header

    override fun createNewHolder(parent: ViewParent) = LabelHolder()

    override fun bind(holder: LabelHolder) {
        (holder.labelView.getValue(holder, LabelHolder.properties[0]) as TextView).text = title
    }

    override fun equals(other: Any?) = other is SectionHeaderEpoxyModel && super.equals(other) &&
        title == other.title && selectedIndex == other.selectedIndex && albumId == other.albumId

    override fun hashCode() = ((super.hashCode() * 31 + title.hashCode()) * 31 + selectedIndex) * 31 + albumId.hashCode()
}
