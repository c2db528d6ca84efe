package app.callbacks

import com.airbnb.epoxy.EpoxyModel

/** Kind 29: each template card takes one column of the two-column grid. */
class SpanSizeCallback(kind: Int) : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
