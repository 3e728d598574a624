/*
 * Forwards like-list paging and follow/unfollow actions to LikePagedListRepo. Paging and follow
 * subscriptions are kept in separate CompositeDisposables, and onCleared clears both.
 */
package com.galvotec.respect.primaryFeatureFeed.likes

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

class LikeActivityViewModel(private val likesRepo: LikePagedListRepo) : BaseViewModel() {
    
    /**
     * Passed to the repository for paging subscriptions; it lives as long as this ViewModel.
     */
    private var paginationCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var repoCompositeDisposable: CompositeDisposable = CompositeDisposable()
    
    fun fetchLiveLikePagedList(postId: String): LiveData<PagedList<From>> {
        return likesRepo.fetchLiveLikePagedList(postId, paginationCompositeDisposable)
    }
    
    fun followUnfollowProfile(from: From) {
        likesRepo.followUnfollowProfile(from, repoCompositeDisposable)
    }
    
    /**
     * lazy means the repository's SingleLiveEvent is read once, and the same instance is returned
     * afterwards.
     */
    val repoNetworkState: SingleLiveEvent<LikePagedListRepo.RepoNetworkState> by lazy {
        likesRepo.liveRepoNetworkState
    }
    
    /**
     * The getter asks the repository on every access, so it always reflects whatever LiveData the
     * repository currently returns.
     */
    val pagedListNetworkState: LiveData<NetworkState>
        get() = likesRepo.getPaginationNetworkState()
    
    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves both containers usable.
        paginationCompositeDisposable.clear()
        repoCompositeDisposable.clear()
    }
}
