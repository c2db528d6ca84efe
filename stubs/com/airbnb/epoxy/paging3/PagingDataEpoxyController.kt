// Stands for com.airbnb.android:epoxy-paging3's PagingDataEpoxyController (not served): an
// EpoxyController that builds one model per item of the PagingData it is given.
package com.airbnb.epoxy.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.Dispatchers

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = requestModelBuild()
    }

    /** Builds the model of the item at [currentPosition]; [item] is null while it is not loaded. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; override to add models around them. */
    open fun addModels(models: List<EpoxyModel<*>>) = super.add(models)

    final override fun buildModels() =
        addModels((0 until presenter.size).map { buildItemModel(it, presenter[it]) })

    /** Shows [pagingData]; suspends while it is collected, until the next one replaces it. */
    open suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    /** Calls [listener] with the load states now and whenever they change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)
}
