/*
 * Owns one CompositeDisposable for the screen; every paged list the repository builds registers
 * its subscriptions there, and onCleared disposes them together.
 */
package com.galvotec.respect.transaction.history

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import io.reactivex.disposables.CompositeDisposable

class TransactionHistoryVM(private val transactionHistoryRepo: TransactionHistoryRepo) : BaseViewModel() {
    private val compositeDisposable : CompositeDisposable

    init {
        compositeDisposable = CompositeDisposable()
    }

    fun fetchLiveTransactionPagedList(): LiveData<PagedList<Transaction>> {
        // Each call builds a new paged list in the same disposable, so subscriptions from earlier
        // lists are only released in onCleared.
        return transactionHistoryRepo.fetchLiveTransactionPagedList(compositeDisposable)
    }

    fun getPaginationNetworkState(): LiveData<NetworkState> {
        return transactionHistoryRepo.getPaginationNetworkState()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
