/*
 * Loads pages of transactions with a GraphQL query through Apollo's RxJava 2 bridge and hands them
 * to the PaginationRepo base class, which returns the paged LiveData. Each page request subscribes
 * on the io scheduler and maps the response into Transaction objects. Subscriptions are tracked in
 * the CompositeDisposable the caller passes in.
 */
package com.galvotec.respect.transaction.history

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.TransactionHistoryQuery
import com.galvotec.respect.pagination.PaginationObserverWrapper
import com.galvotec.respect.pagination.PaginationRepo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TransactionHistoryRepo(val apolloClient: ApolloClient) : PaginationRepo<Transaction>() {

    fun fetchLiveTransactionPagedList(compositeDisposable: CompositeDisposable) : LiveData<PagedList<Transaction>> {
        // The query takes its page size from the wrapper's limit and its offset from the skip
        // argument given to getObservable.
        return super.fetchPagedList(object : PaginationObserverWrapper<Transaction>(20) {
            override fun getObservable(skip: Int): Observable<List<Transaction>> {
                return Rx2Apollo.from(
                    apolloClient.query(
                        TransactionHistoryQuery(
                            limit,
                            skip
                        )
                    )
                ).subscribeOn(Schedulers.io())
                    .map { t ->
                        mapResponseToTransaction(t)
                    }
            }
        }, compositeDisposable)
    }

    /**
     * Converts each generated query item by a Gson round trip, so fields are matched by their JSON
     * names and unmatched fields keep their defaults. A response with null data or a null
     * transactions list yields an empty list.
     */
    internal fun mapResponseToTransaction(response: Response<TransactionHistoryQuery.Data>): List<Transaction> {
        val rawTransactionList: List<TransactionHistoryQuery.Transaction>? = response.data()?.transactions()
        val cleanedTransactionList: ArrayList<Transaction> = ArrayList()
        rawTransactionList?.let { dirtyTransactionList ->
            for (transaction: TransactionHistoryQuery.Transaction in dirtyTransactionList) {
                val gson = Gson()
                cleanedTransactionList.add(gson.fromJson(gson.toJson(transaction), Transaction::class.java))
            }
        }
        return cleanedTransactionList
    }
}
