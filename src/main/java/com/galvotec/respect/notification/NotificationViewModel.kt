/*
 * Exposes the notification paged list and the pagination network state from the repository. The
 * ViewModel owns one CompositeDisposable, passes it to every fetch and disposes it in onCleared,
 * so paging work stops with the ViewModel.
 */
package com.galvotec.respect.notification

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel(private val notificationRepo: NotificationRepo) : BaseViewModel() {

    private val paginationCompositeDisposable = CompositeDisposable()

    /**
     * This is a getter, so each access asks the repository again.
     */
    val paginationNetworkState: LiveData<NetworkState> get() = notificationRepo.getPaginationNetworkState()

    fun fetchLiveNotificationPagedList(): LiveData<PagedList<Notification>> {
        return notificationRepo.fetchLiveNotificationPagedList(paginationCompositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        paginationCompositeDisposable.dispose()
    }
}
