/*
 * Wires a PaginationObserverWrapper into a LiveData of paged lists and exposes the current data
 * source's NetworkState.
 */
package com.galvotec.respect.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import io.reactivex.disposables.CompositeDisposable

open class PaginationRepo<D> {

    private lateinit var paginationDataSourceFactory    : PaginationDataSourceFactory<D>
    private lateinit var livePagedList                  : LiveData<PagedList<D>>

    /**
     * Must run before getPaginationNetworkState, which reads the lateinit factory and throws
     * UninitializedPropertyAccessException otherwise.
     */
    protected fun fetchPagedList(
        paginationObserverWrapper: PaginationObserverWrapper<D>,
        compositeDisposable: CompositeDisposable
    ) : LiveData<PagedList<D>>{

        paginationDataSourceFactory     =
            PaginationDataSourceFactory(paginationObserverWrapper, compositeDisposable)

        // Page size follows the wrapper's limit, the same step PaginationDataSource adds to its
        // keys; with placeholders off, only loaded items are counted.
        val config              = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(paginationObserverWrapper.limit)
            .build()

        livePagedList           = LivePagedListBuilder(paginationDataSourceFactory, config)
            .build()

        return livePagedList
    }

    open fun getPaginationNetworkState() : LiveData<NetworkState>{

        // switchMap follows whichever data source the factory posted last and stops following the
        // previous source's networkState.
        return Transformations.switchMap(paginationDataSourceFactory.liveDataSource,
            PaginationDataSource<D>::networkState
        )
    }
}
