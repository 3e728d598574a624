/*
 * Exposes news categories, a paged news list and their network states to the UI by delegating each
 * call to NewsRepo. Category fetches and pagination get separate CompositeDisposables, and
 * onCleared clears both, disposing whatever the repo added to them.
 */
package com.galvotec.respect.news

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

class NewsViewModel(private val newsRepo: NewsRepo) : BaseViewModel() {

    private val paginationCompositeDisposable = CompositeDisposable()
    private val repoCompositeDisposable = CompositeDisposable()

    /**
     * Read from the repo on first access and then cached, while paginationNetworkState asks the
     * repo again on every read.
     */
    val repoNetworkState: SingleLiveEvent<NewsRepo.RepoNetworkState> by lazy { newsRepo.liveRepoNetworkState }

    val newsCategories: LiveData<List<Category>> by lazy { newsRepo.newsCategories }
    val paginationNetworkState: LiveData<NetworkState>
        get() = newsRepo.getPaginationNetworkState()

    fun fetchNewsCategories() {
        newsRepo.fetchNewsCategories(repoCompositeDisposable)
    }
    @SuppressLint("CheckResult")
    fun fetchLiveNewsPagedList(categoryId: String? = null, providerId: String? = null): LiveData<PagedList<News>> {
        return newsRepo.fetchLiveNewsPagedList(categoryId, providerId, paginationCompositeDisposable)
    }


    override fun onCleared() {
        super.onCleared()
        paginationCompositeDisposable.clear()
        repoCompositeDisposable.clear()
    }
}
