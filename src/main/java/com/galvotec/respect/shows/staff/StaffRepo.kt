package com.galvotec.respect.shows.staff

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.Dummy
import com.galvotec.respect.primaryFeatureFeed.NetworkState

class StaffRepo(val showId: String,
                val category: String,
                val apolloClient: ApolloClient) {

    val currentState = MutableLiveData<NetworkState>()  //Current state of network
    var selectedVideoList = MutableLiveData<List<StaffCategory>>()
    val TAG = "CommentGetData"

    // Posts placeholder data from Dummy; categoryId, limit and skip are not used
    fun fetchVideoList(categoryId: String, limit: Int, skip: Int) {

        // RUNNING is posted before the list; postValue lets this run off the main thread.
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
        selectedVideoList.postValue(Dummy.getTemStaffCategoryList())
    }

}
