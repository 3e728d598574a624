/*
 * Gives the UI trending and search GIF fetching with a fixed page size, exposing the repository's
 * own LiveData objects so observers receive its posts directly.
 */
package com.galvotec.respect.primaryFeatureFeed.commet.gimpy

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Log

import javax.inject.Inject

class TrendingViewModel : BaseViewModel() {
    
    @Inject
    lateinit var apolloClient: ApolloClient
    var trendingRepo: TrendingGifRepo
    
    var trendingGifList = MutableLiveData<List<Photo>>()
    var trendingSearchList: MutableLiveData<List<Photo>>
    /**
     * Sent as limit on every request and used by the repository to detect the last page.
     */
    var limit = 20
    
    var networkState: MutableLiveData<NetworkState>
    
    init {
        
        // The LiveData fields are replaced by the repository's instances, so the MutableLiveData
        // first assigned to trendingGifList is discarded.
        trendingRepo = TrendingGifRepo(apolloClient)
        networkState = trendingRepo.currentState
        trendingGifList = trendingRepo.trendingGifList
        trendingSearchList = trendingRepo.trendingGifSearchList
        
    }
    
    fun fetchTrendingData(skip: Int) {
        Log.d(javaClass, "GIF% Trending: Skip OK $skip")
        trendingRepo.fetchTrendingList(limit, skip)
    }
    
    /**
     * skip is the paging offset the caller tracks; limit comes from this ViewModel.
     */
    fun fetchSearchQuery(keyword: String, skip: Int) {
        Log.d(javaClass, "GIF% Search: $keyword Skip $skip")
        trendingRepo.fetchSearchList(keyword, limit, skip)
    }
}
