/*
 * Loads pages of GIFs over GraphQL with an Apollo client and publishes them as LiveData. Each
 * fetch posts RUNNING to currentState and enqueues its query. On a response, the callback turns
 * the returned items into Photo objects and posts the list. It then posts NO_MORE_DATA or SUCCESS.
 * Apollo failures and conversion exceptions post FAILED instead. Trending and search results go to
 * separate lists but share one currentState, so states from overlapping fetches interleave in
 * arrival order.
 */
package com.galvotec.respect.primaryFeatureFeed.commet.gimpy

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.SearchGifQuery
import com.galvotec.respect.apolloClient.TrendingQuery
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Log

class TrendingGifRepo constructor(val apolloClient: ApolloClient) {
    
    /**
     * Both fetch methods write this from their callbacks; postValue lets them update it from any
     * thread.
     */
    val currentState = MutableLiveData<NetworkState>()
    val trendingGifList = MutableLiveData<List<Photo>>()
    val trendingGifSearchList = MutableLiveData<List<Photo>>()
    /**
     * Set before the search request is sent, so it holds the latest keyword even if an earlier
     * response arrives afterwards.
     */
    var currentQueue: String = ""
    
    /**
     * limit and skip go straight into TrendingQuery; limit is also reused below to judge whether
     * this was the last page.
     */
    fun fetchTrendingList(limit: Int, skip: Int) {
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
        val query = TrendingQuery(limit, skip)
        
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<TrendingQuery.Data>() {
            override fun onResponse(response: Response<TrendingQuery.Data>) {
                try {
                    val list = dataToListOfPhotos(response)
                    // Each response replaces the list value rather than appending, so observers
                    // must merge pages themselves.
                    trendingGifList.postValue(list)
                    
                    // Const.isLastPage decides end of data from the returned count and the
                    // requested limit; a response with no data converts to an empty list and still
                    // goes through this check.
                    if (Const.isLastPage(list.size, limit))
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More HoroscopeData"
                            )
                        )
                    else
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                } catch (e: Exception) {
                    // Any exception from conversion or posting becomes FAILED with its message,
                    // which may be null; the list LiveData keeps its last value.
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }
            
            // Reached for Apollo-level failures, so no list is posted and observers keep the
            // previous page.
            override fun onFailure(e: ApolloException) {
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED, e.message
                    )
                )
            }
        })
    }
    
    /**
     * Same flow as fetchTrendingList but for a keyword search; it also records the keyword in
     * currentQueue and logs each response.
     */
    fun fetchSearchList(keyword: String, limit: Int, skip: Int) {
        currentQueue = keyword
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "${"Loading"} staffs.. "))
        val query = SearchGifQuery(keyword, limit, skip)
        
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<SearchGifQuery.Data>() {
            override fun onResponse(response: Response<SearchGifQuery.Data>) {
                Log.d(javaClass, "SuccessFetch: $skip, $keyword")
                
                try {
                    val list = dataToSearchListQuery(response)
                    trendingGifSearchList.postValue(list)
                    
                    if (Const.isLastPage(list.size, limit))
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More HoroscopeData"
                            )
                        )
                    else
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }
            
            override fun onFailure(e: ApolloException) {
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED, e.message
                    )
                )
            }
        })
    }
    
    /**
     * Round-trips each item through Gson, so Photo fields are filled by matching JSON names. A
     * null data or a null trendingGif yields an empty list, not an exception.
     */
    fun dataToListOfPhotos(dataResponse: Response<TrendingQuery.Data>): List<Photo> {
        val list: MutableList<Photo> = mutableListOf()
        
        if ((dataResponse.data() != null) && (dataResponse.data()!!.trendingGif() != null)) {
            val gson = Gson()
            for (re in dataResponse.data()?.trendingGif() ?: throw NullPointerException()) {
                val jsonArray = gson.toJson(re)
                list.add(gson.fromJson(jsonArray, Photo::class.java))
            }
        }
        return list
    }
    
    /**
     * Same Gson conversion as dataToListOfPhotos, applied to searchGif results.
     */
    fun dataToSearchListQuery(dataResponse: Response<SearchGifQuery.Data>): List<Photo> {
        val list: MutableList<Photo> = mutableListOf()
        
        if ((dataResponse.data() != null) && (dataResponse.data()!!.searchGif() != null)) {
            val gson = Gson()
            for (re in dataResponse.data()?.searchGif() ?: throw NullPointerException()) {
                val jsonArray = gson.toJson(re)
                list.add(gson.fromJson(jsonArray, Photo::class.java))
            }
        }
        return list
    }
}
