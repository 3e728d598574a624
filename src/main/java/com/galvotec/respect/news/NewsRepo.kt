/*
 * Loads news categories and paged news lists from a GraphQL server through Apollo and RxJava, and
 * exposes them as LiveData. A category fetch reports its progress through liveRepoNetworkState,
 * going from RUNNING to SUCCESS or FAILED, and stores its result in newsCategories. Paged lists
 * come from the inherited fetchPagedList, fed by a wrapper whose getObservable picks one of three
 * queries from the filter ids. Each response item is turned into an app model by a Gson JSON round
 * trip, so model fields must match the query's JSON field names or they stay unset. Every
 * subscription goes into the caller's CompositeDisposable, which controls its lifetime.
 */
package com.galvotec.respect.news

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.LatestNewsQuery
import com.galvotec.respect.apolloClient.NewsByCategoryQuery
import com.galvotec.respect.apolloClient.NewsByProviderQuery
import com.galvotec.respect.apolloClient.NewsCategoryQuery
import com.galvotec.respect.pagination.PaginationObserverWrapper
import com.galvotec.respect.pagination.PaginationRepo
import com.galvotec.respect.utils.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewsRepo(private val apolloClient: ApolloClient): PaginationRepo<News>(){
    private val mutableNewsCategories = MutableLiveData<List<Category>>()

    val newsCategories: LiveData<List<Category>>
        get() = mutableNewsCategories

    /**
     * Carries the stages of a category fetch; in this class only fetchNewsCategories posts to it,
     * and the paged loads never do.
     */
    val liveRepoNetworkState = SingleLiveEvent<RepoNetworkState>()

    fun fetchNewsCategories(compositeDisposable: CompositeDisposable){
        // RUNNING is posted before the query is subscribed, so observers see it before any success
        // or failure.
        liveRepoNetworkState.postValue(RepoNetworkState(RepoNetworkState.Status.RUNNING, "Loading..."))
        // When a response has no data, the map step throws, and the error callback below posts
        // FAILED with that exception's message.
        compositeDisposable.add(Rx2Apollo.from(apolloClient.query(NewsCategoryQuery()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it.data() == null) throw IllegalStateException("Sorry internal server error occurred :(") else mapResponseToCategory(it) }
                .subscribe(
                        { categories ->
                            if (categories != null) {
                                mutableNewsCategories.postValue(categories)
                                // The message carries the list size, so three categories give "3
                                // news category fetched...".
                                liveRepoNetworkState.postValue(RepoNetworkState(RepoNetworkState.Status.SUCCESS, "${categories.size} news category fetched..."))
                            } else {
                                liveRepoNetworkState.postValue(RepoNetworkState(RepoNetworkState.Status.FAILED, "Sorry internal server error occurred :("))
                            }
                        },
                        { error ->
                            error.printStackTrace()
                            // A throwable without a message falls back to "Network Error!!"; the
                            // exception thrown in the map step carries its own text.
                            liveRepoNetworkState.postValue(RepoNetworkState(RepoNetworkState.Status.FAILED, error.message?: "Network Error!!"))}
                )
        )
    }

    /**
     * Every page holds 20 items; the wrapper's limit and the skip offset it passes are forwarded
     * to whichever query is chosen.
     */
    fun fetchLiveNewsPagedList(categoryId: String?, providerId: String?, compositeDisposable: CompositeDisposable): LiveData<PagedList<News>> {
        return super.fetchPagedList(object: PaginationObserverWrapper<News>(20){
            // A category wins over a provider; with neither, the latest news are loaded.
            override fun getObservable(skip: Int): Observable<List<News>> {
                return when {
                    categoryId != null ->
                        Rx2Apollo.from(apolloClient.query(NewsByCategoryQuery(categoryId, limit, skip)))
                        .subscribeOn(Schedulers.io()).map { response -> mapResponseToCategoryNews(response) }
                    // Each branch only subscribes on the io scheduler and, unlike the category
                    // fetch, never switches to the main thread here.
                    providerId != null ->
                        Rx2Apollo.from(apolloClient.query(NewsByProviderQuery(providerId, limit, skip)))
                                    .subscribeOn(Schedulers.io()).map { response -> mapResponseToProviderNews(response) }
                    else ->
                        Rx2Apollo.from(apolloClient.query(LatestNewsQuery(limit, skip)))
                                    .subscribeOn(Schedulers.io()).map { response -> mapResponseToLatestNews(response) }
                }
            }
        }, compositeDisposable)
    }

    /**
     * Returns an empty list when data or newsCategory is null. Each item is serialised to JSON and
     * parsed back as a Category, and both lists are logged.
     */
    private fun mapResponseToCategory(response: Response<NewsCategoryQuery.Data>): List<Category> {
        val rCategories = response.data()?.newsCategory()
        val categories = ArrayList<Category>()
        rCategories?.forEach {
            val gson = Gson()
            val category = gson.fromJson(gson.toJson(it), Category::class.java)
            categories.add(category)
        }
        Log.i(this.javaClass.canonicalName, "mapResponseToCategory rCategories: $rCategories")
        Log.i(this.javaClass.canonicalName, "mapResponseToCategory categories: $categories")
        return categories
    }

    /**
     * A null data or newsByCategory result gives an empty list, so the pager receives a page with
     * no items instead of an error.
     */
    private fun mapResponseToCategoryNews(response: Response<NewsByCategoryQuery.Data>): List<News> {
        val rNews = response.data()?.newsByCategory()
        val news = ArrayList<News>()
        rNews?.forEach {
            val gson = Gson()
            val n = gson.fromJson(gson.toJson(it), News::class.java)
            news.add(n)
        }
        return news
    }

    /**
     * Same JSON round trip as the category mapper, applied to newsByProvider items.
     */
    private fun mapResponseToProviderNews(response: Response<NewsByProviderQuery.Data>): List<News> {
        val rNews = response.data()?.newsByProvider()
        val news = ArrayList<News>()
        rNews?.forEach {
            val gson = Gson()
            val n = gson.fromJson(gson.toJson(it), News::class.java)
            news.add(n)
        }
        return news
    }

    /**
     * Same JSON round trip, applied to latestNews; null data gives an empty page.
     */
    private fun mapResponseToLatestNews(response: Response<LatestNewsQuery.Data>): List<News> {
        val rNews = response.data()?.latestNews()
        val news = ArrayList<News>()
        rNews?.forEach {
            val gson = Gson()
            val n = gson.fromJson(gson.toJson(it), News::class.java)
            news.add(n)
        }
        return news
    }

    /**
     * Pairs a fetch stage with a display message that the methods above fill in.
     */
    class RepoNetworkState(val status: Status, val message: String){
        enum class Status{
            RUNNING,
            SUCCESS,
            FAILED
        }
    }

}
