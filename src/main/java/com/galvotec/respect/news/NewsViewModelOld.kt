/*
 * Thin view model that hands all news work to the injected NewsRepoOld: every fetch, reload and
 * clear method passes its arguments straight to the repository. The observable fields are taken
 * from the repository when the model is built, so whatever the repository posts is what observers
 * of this model see.
 */
package com.galvotec.respect.news

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState

import javax.inject.Inject

class NewsViewModelOld : BaseViewModel() {

    @Inject
    lateinit var newsRepoOld: NewsRepoOld
    @Inject
    lateinit var apolloClient: ApolloClient

    var isRunning: MutableLiveData<Boolean>
    var currentState: MutableLiveData<NetworkState>

    var latestNews: MutableLiveData<List<News>>
    var newsCateogries: MutableLiveData<List<Category>>
    val limit: Int = 20

    /**
     * Runs at construction, so newsRepoOld must already be injected by then; the fields take the
     * repository's LiveData references instead of creating their own.
     */
    init {
        isRunning = newsRepoOld.isRunning
        currentState = newsRepoOld.currentState

        latestNews = newsRepoOld.latestNews
        newsCateogries = newsRepoOld.newsCategoryList
    }

    fun fetchNewsCategories() {
        newsRepoOld.fetchNewsCategory()
    }

    fun clearAndRefresh(id:String) {
        // Reloads through the repository's allNews member, keyed by the given id.
        newsRepoOld.allNews.relaodPreviousCall(id)
    }

    /**
     * skip is passed as the offset; null category or provider ids go through unchanged.
     */
    fun fetchLatestNews(skip: Int, categoryId: String?, providerId: String?) {
        newsRepoOld.fetchLatestNews(skip, categoryId,providerId)
    }

    fun postPreviousData(data: List<News>) {
        newsRepoOld.postPreviousData(data)
    }

    fun clearNews() {
        newsRepoOld.clearNews()
    }
}
