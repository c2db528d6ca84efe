package ixvelio.app.magiccut.util

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

/** Epoxy holder that keeps its item view; subclasses declare their views with [bind]. */
abstract class BaseEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    companion object {
        @JvmStatic
        fun bind(id: Int): ViewProperty = ViewProperty(id)
    }
}
