/*
 * Forwards list, profile and follow requests from the UI to a ListRepo built from the injected
 * Apollo client, always passing a fixed page size of 20 for paged lists. Results come back through
 * the repo's observable objects, which this class re-exposes as its own fields rather than
 * copying. So the user id list, the network state and the per-user map seen here are the repo's
 * instances.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.SingleLiveEvent
import javax.inject.Inject

class ListViewModel : BaseViewModel() {

    @Inject
    lateinit var apolloClient: ApolloClient
    /**
     * Page size sent as limit with every paged fetch; callers move skip forward by this amount to
     * request the next page.
     */
    val limit = 20
    var listRepo: ListRepo
    var currentState: SingleLiveEvent<NetworkState>
    /**
     * Keyed by user id; each value is a LiveData holding that user's From record, taken from the
     * repo's map.
     */
    internal var mapUsers: HashMap<String, MutableLiveData<From>>
    init {
        listRepo = ListRepo(apolloClient)
        currentState = listRepo.currentState
        mapUsers = listRepo.mapsUsers
    }
    fun getUserList(): MutableLiveData<List<String>> {
        return listRepo.userList
    }
    fun getStoredUser(id:String): MutableLiveData<From>?{
        // Returns null when no entry exists for the id.
        return mapUsers[id]
    }

    fun fetchLikeList(skip: Int, id: String) {
        Log.d(javaClass,"Fetch++++ $skip")

        listRepo.fetchLikeList(limit, skip, id)
    }
    fun fetchCommentLikeList(skip: Int, id: String) {

        listRepo.fetchCommentLikeList(limit, skip, id)
    }

    fun fetchFollowersList(skip: Int, id: String) {

        listRepo.fetchFollowersList(limit, skip, id)
    }
    fun fetchFollowingsList(skip: Int, id: String) {

        listRepo.fetchFollowingsList(limit, skip, id)
    }
    fun fetchRespectList(skip: Int, id: String) {

        listRepo.fetchRespectList(limit, skip, id)
    }
    fun fetchUserProfile(id: String) {

        listRepo.fetchUserProfile(id)
    }
     fun checkFollowUnfollow(current:Boolean, id: String, requestFollow:String, requestUnFollow:String){
         // The current follow flag and both request strings go to the repo, which decides which
         // request to send.
         listRepo.followOnFollow(current,id,requestFollow,requestUnFollow)

    }
    fun clearData() {
        listRepo.clearData()
    }
    override fun onCleared() {
        super.onCleared()
    }
}
