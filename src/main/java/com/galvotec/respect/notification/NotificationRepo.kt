/*
 * Builds the notification feed as a paged LiveData by giving the shared pagination base a wrapper
 * that loads one page for a given skip offset. Each page is an Apollo query run on the io
 * scheduler, and its response is mapped to Notification objects. The caller owns the
 * CompositeDisposable, and the base class uses it for the subscriptions it makes.
 */
package com.galvotec.respect.notification

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.NotificationListQuery
import com.galvotec.respect.pagination.PaginationObserverWrapper
import com.galvotec.respect.pagination.PaginationRepo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.rx2.Rx2Apollo

class NotificationRepo(private val apolloClient: ApolloClient) : PaginationRepo<Notification>() {
    fun fetchLiveNotificationPagedList(compositeDisposable: CompositeDisposable): LiveData<PagedList<Notification>> {

        // The wrapper is built with 20; the query uses the wrapper's limit together with the skip
        // it is asked for.
        val observerWrapper = object : PaginationObserverWrapper<Notification>(20) {
            override fun getObservable(skip: Int): Observable<List<Notification>> {
                return Rx2Apollo.from(apolloClient.query(NotificationListQuery(limit, skip)))
                    .subscribeOn(Schedulers.io())
                    .map { mapResponseToNotification(it) }
            }
        }
        return super.fetchPagedList(observerWrapper, compositeDisposable)
    }

    /**
     * Null data or a null list gives an empty list. Each generated query object is written to JSON
     * and read back as Notification, so its field names must match Notification's fields.
     */
    fun mapResponseToNotification(response: Response<NotificationListQuery.Data>): List<Notification> {
        val data: NotificationListQuery.Data? = response.data()
        val notifications = data?.notification()
        val list = mutableListOf<Notification>()
        notifications?.forEach {
            val gson = Gson()
            val json = gson.toJson(it)
            val notification = gson.fromJson(json, Notification::class.java)
            list.add(notification)
        }
        return list
    }
}
