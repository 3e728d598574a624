/*
 * Loads pages of videos for a category through an Apollo GraphQL query and publishes both the load
 * status and the results as LiveData. fetchVideoList posts RUNNING and then enqueues the query.
 * Its callback converts the response into Videos with Gson, posts NO_MORE_DATA or SUCCESS, wraps
 * each video in an AppObject and posts the list to selectedVideoList. postPrev publishes a list
 * the caller already holds, without any network call. getTempVideo and getVideoList build a fixed
 * local list of Videos.
 */
package com.galvotec.respect.shows.videos

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvotec.respect.apolloClient.ShowVideosByCategoryQuery
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Const

import java.util.Random

class VideoRepo(val showId: String, val category: String, val apolloClient: ApolloClient) {
    /**
     * Observers reach this through VideosViewModel.networkState. postValue is used throughout so
     * it can be called from the Apollo callback thread.
     */
    val currentState = MutableLiveData<NetworkState>()
    /**
     * Each post replaces the whole list with one page or one bean's videos; pages are never
     * appended here.
     */
    var selectedVideoList: MutableLiveData<List<AppObject>> = MutableLiveData()
    val TAG = "CommentGetData"
    fun getTempVideo(): Videos {
        // nextInt(30) gives 0 to 29, so ids repeat easily across the ten videos built by
        // getVideoList.
        val random = Random().nextInt(30)
        val v = Videos()
        v.set_id(random.toString())
        v.setTitle("New Nepali stand up comedy")
        v.setPostedOn("2019-04-26")
        v.setDuration("12:13")
        v.setUri("https://www.youtube.com/watch?v=YLoYt8H7kjM")
        return v
    }

     fun getVideoList(): ArrayList<Videos> {
         val list = arrayListOf<Videos>()
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         list.add(getTempVideo())
         return list
     }

    fun fetchVideoList(categoryId: String, limit: Int, skip: Int) {
        // RUNNING is posted before the query is enqueued, so observers see the loading state
        // before any callback result.
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "))

        // limit and skip are passed straight into the query; limit is also reused below to decide
        // whether this was the last page.
        val query = ShowVideosByCategoryQuery(categoryId, limit, skip)

        apolloClient.query(query)
            .enqueue(object : ApolloCall.Callback<ShowVideosByCategoryQuery.Data>(){
                override fun onFailure(e: ApolloException) {
                    Log.d(TAG, "onFailure: " + e.message)
                    val errorMessage = e.message
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, errorMessage))

                }

                override fun onResponse(response: Response<ShowVideosByCategoryQuery.Data>) {

                    try {
                        val gson = Gson();
                        // This Gson round trip turns the generated Apollo model into the app's
                        // Videos type by matching JSON field names.
                        val result = gson.toJson(response.data()?.showVideosByCategory());
                        if (result != null) {
                            val commentsList =
                                gson.fromJson<List<Videos>>(
                                    result,
                                    object : TypeToken<List<Videos>>() {

                                    }.type
                                )
                            // NO_MORE_DATA or SUCCESS is decided by Const.isLastPage on the page size
                            // against the requested limit.
                            if (Const.isLastPage(commentsList.size, limit)) {
                                currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))

                            } else {
                                currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))

                            }
                            // Each Videos is wrapped in an AppObject, because the LiveData holds
                            // AppObject rather than Videos.
                            val list: ArrayList<AppObject> =
                                ArrayList<AppObject>()
                            if (commentsList != null) {
                                for (i: Videos in commentsList) {
                                    list.add(AppObject(i))
                                }
                            }
                            selectedVideoList.postValue(list)


                        }
                        Log.d("ResponseVideo", result.toString())
                    } catch (exx: Exception) {
                        // Any exception thrown while converting posts FAILED with its message, and
                        // in that case the list is not posted.
                        exx.printStackTrace()
                        currentState.postValue(NetworkState(NetworkState.Status.FAILED, exx.message))
                    }
                }
            })


    }

    /**
     * No status is posted here; only the list is replaced, with one AppObject per video in the
     * bean, in order.
     */
    fun postPrev(dynamicVideoCatBean: DynamicVideoCatBean) {
        val list: ArrayList<AppObject> =
            ArrayList<AppObject>()
        for (i: Videos in dynamicVideoCatBean.videos) {
            list.add(AppObject(i))
        }
        selectedVideoList.postValue(list)
    }


}
