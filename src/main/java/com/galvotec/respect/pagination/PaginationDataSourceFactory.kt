/*
 * Builds a fresh PaginationDataSource each time Paging asks for one, such as on first load or
 * after invalidation. It posts that source to liveDataSource so observers can follow the newest
 * source's networkState.
 */
package com.galvotec.respect.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable

class PaginationDataSourceFactory<D>(private val observerWrapper    : PaginationObserverWrapper<D>,
                                     private val compositeDisposable: CompositeDisposable) : DataSource.Factory<Int, D>() {

    internal val liveDataSource = MutableLiveData<PaginationDataSource<D>>()

    override fun create(): DataSource<Int, D> {
        val newsPageDataSource = PaginationDataSource(observerWrapper, compositeDisposable)
        liveDataSource.postValue(newsPageDataSource)
        return newsPageDataSource
    }
}
