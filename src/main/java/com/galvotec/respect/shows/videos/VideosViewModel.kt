/*
 * Exposes a VideoRepo's status and video LiveData to the UI and forwards paging and preload
 * requests to it. init creates the repo, and networkState and videoList are the repo's own
 * LiveData objects, so observers see every value the repo posts.
 */
package com.galvotec.respect.shows.videos

import androidx.lifecycle.LiveData

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log

import javax.inject.Inject

class VideosViewModel(val category: String, val showId : String) : BaseViewModel() {
    @Inject
    lateinit var apolloClient: ApolloClient
    var videoRepo: VideoRepo
    lateinit var networkState: LiveData<NetworkState>
    var videoList : LiveData<List<AppObject>>
    init {

        videoRepo= VideoRepo(showId,category,apolloClient)
        networkState = videoRepo.currentState
        videoList = videoRepo.selectedVideoList


    }

    fun fetchVideosList(categoryId: String, skip: Int) {
        Log.d(this::class.java,"Fetched Video Start: ${skip}")
        // The page size is fixed at 20 here; skip is passed through unchanged.
        videoRepo.fetchVideoList(categoryId,20,skip)
    }

    fun postPrev(dynamicVideoCatBean: DynamicVideoCatBean) {
        videoRepo.postPrev(dynamicVideoCatBean)
    }

}
