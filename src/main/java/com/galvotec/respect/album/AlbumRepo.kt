/*
 * Fetches one page of a show's gallery through an Apollo GraphQL query and publishes the result on
 * two LiveData objects, one for albums and one for network state. fetchAllAlbumData posts RUNNING,
 * then enqueues the query with a page size of 20. The callback serialises the response data to
 * JSON with Gson, pulls out the "show" object and maps it onto Shows to reach its gallery list. A
 * short page yields NO_MORE_DATA and a full page yields SUCCESS, each followed by the list. A
 * missing show, an exception or a network failure yields FAILED.
 */
package com.galvotec.respect.album

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.GalleryOfShowQuery
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.shows.Shows
import org.json.JSONObject

class AlbumRepo(val apolloClient: ApolloClient) {
    var albumRPMutableLiveData = MutableLiveData<List<Album>>()
    var networkState = MutableLiveData<NetworkState>()



    fun fetchAllAlbumData(showId: String, skip: Int) {
        Log.d("CallAlbumData","data : $skip")
        networkState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
        // The third argument is the page size, and the same 20 is used below to detect the last
        // page.
        val galleryOfShowQuery = GalleryOfShowQuery(showId, skip, 20)
        apolloClient.query(galleryOfShowQuery)
                .enqueue(object : ApolloCall.Callback<GalleryOfShowQuery.Data>() {
                    override fun onResponse(response: Response<GalleryOfShowQuery.Data>) {
                        try {
                            // Round-trips through JSON so the generated query data can be re-read
                            // as the app's Shows model.
                            val jsonData = Gson().toJson(response.data())

                            Log.d("SIZE:aLBUM", "toJson $jsonData")
                            if (jsonData != null) {
                                val json = JSONObject(jsonData)
                                if (json.has("show")) {
                                    val showBean = Gson().fromJson(json.getJSONObject("show").toString(), Shows::class.java)
                                    val galleryList = showBean.gallery
                                    if (galleryList != null) {
                                        Log.d("SIZE:aLBUM", "contains ${galleryList?.size}")

                                        // Fewer than 20 items, for example 7, means the end was
                                        // reached, while exactly 20 reports SUCCESS so the grid
                                        // may request another page.
                                        if (galleryList!!.size < 20) {
                                            networkState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))

                                        } else
                                            networkState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                                        // The list is posted after the status, in both the SUCCESS
                                        // and NO_MORE_DATA branches.
                                        albumRPMutableLiveData.postValue(galleryList)
                                    } else {
                                        networkState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))

                                        Log.d("SIZE:aLBUM", "contains NULL")
                                    }
                                } else {
                                    Log.d("SIZE:aLBUM", "Lost in black hole No show")
                                    networkState.postValue(NetworkState(NetworkState.Status.FAILED, "No show data"))
                                }
                            } else {
                                Log.d("SIZE:aLBUM", "Lost in black hole")
                                networkState.postValue(NetworkState(NetworkState.Status.FAILED, "No show data"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            networkState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                        }
                    }

                    // Called by Apollo when the request itself fails, and reported the same way as
                    // a parse failure.
                    override fun onFailure(e: ApolloException) {
                        Log.d("TWA", "onFailure: " + e.message)
                        networkState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                    }
                })
    }




}
