/*
 * Loads news pages and news categories over GraphQL with Apollo, and publishes the results and
 * their status through LiveData fields that observers read. fetchLatestNews picks one of three
 * queries. Each callback converts the reply into News through a Gson round trip, drops ids already
 * in visibleIds, posts the new items to latestNews, stores them in allNews, and posts a
 * NetworkState chosen from the raw page size. Category and provider pages take their offset from a
 * counter in allNews keyed by that id. visibleIds and allNews persist across calls until clearNews
 * resets them, and every update uses postValue, which may be called from any thread.
 */
package com.galvotec.respect.news

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.LatestNewsQuery
import com.galvotec.respect.apolloClient.NewsByCategoryQuery
import com.galvotec.respect.apolloClient.NewsByProviderQuery
import com.galvotec.respect.apolloClient.NewsCategoryQuery
import com.galvotec.respect.application.Event
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Const
import java.util.ArrayList
import java.util.HashMap

class NewsRepoOld(val apolloClient: ApolloClient) {

    var TAG: String? = null
        private set
    var callLatestNews = 0
    var allNews = AllNews

    /**
     * Wrapped in Event. Only fetchNewsCategory posts to it in this class: SWIPE before its query,
     * then CLEAR later.
     */
    internal var dialogStateMutableLiveData = MutableLiveData<Event<DialogState>>()

    /**
     * Set true when a news page query is issued and false as soon as a response or failure
     * arrives; fetchNewsCategory never touches it.
     */
    var isRunning = MutableLiveData<Boolean>()

    val newsCategoryList = MutableLiveData<List<Category>>()
    val currentState = MutableLiveData<NetworkState>()

    /**
     * Receives only the items not seen before in each page, so observers get increments rather
     * than the accumulated list; a page made entirely of duplicates posts an empty list.
     */
    var latestNews = MutableLiveData<List<News>>()

    /**
     * Used as a set of News ids already handed to latestNews, with the id as both key and value.
     * postPreviousData and filterAlreadyExist share it, so an id passed by either is dropped by
     * both afterwards, until clearNews.
     */
    var visibleIds = HashMap<String, String>()

    /**
     * Applies the same id filter as filterAlreadyExist and posts the survivors to latestNews, but
     * changes neither allNews nor currentState. A null _id throws straight to the caller here,
     * since there is no catch.
     */
    fun postPreviousData(list: List<News>) {
        val postList = ArrayList<News>()
        for (data in list) {
            val key = data._id!!
            if (!visibleIds.containsKey(key)) {

                postList.add(data)
                visibleIds[key] = key

            }
        }
        latestNews.postValue(postList)
    }

    /**
     * Resets the three shared stores together; afterwards, ids that were seen before pass the
     * filter again.
     */
    fun clearNews() {
        allNews.data.clear()
        allNews.callHistory.clear()
        visibleIds.clear()
    }

    /**
     * categoryId wins when both ids are given, so (0, "c1", "p1") runs the category query. Only
     * (skip, null, null) reaches getLatestNews, the one path that hands skip to its query.
     */
    fun fetchLatestNews(skip: Int, categoryId: String?, providerId: String?) {
        if (categoryId != null) {
            getLatestNewsByCategory(categoryId, skip)
        } else if (providerId != null) {
            getLatestNewsByProvider(providerId, skip)
        } else {
            getLatestNews(skip)
        }
    }

    /**
     * Requests 20 items starting at skip and keeps no counter of its own, so the caller has to
     * advance skip itself, e.g. 0, 20, 40.
     */
    private fun getLatestNews(skip: Int) {
        Log.i(javaClass.canonicalName, "getLatestNews() skip: " + skip)
        com.galvotec.respect.utils.Log.d(javaClass, "News#adapter ++++calling: " + skip)

        isRunning.postValue(true)
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "))

        val query = LatestNewsQuery(20, skip)
        apolloClient.query(query)
                .enqueue(object : ApolloCall.Callback<LatestNewsQuery.Data>() {
                    override fun onResponse(response: Response<LatestNewsQuery.Data>) {
                        try {

                            isRunning.postValue(false)

                            // A null response.data() or a null list gives an empty list, which
                            // reaches the checks below with size 0 and posts an empty latestNews.
                            val transaction = parseDataToTxnList(response)

                            com.galvotec.respect.utils.Log.d(javaClass, "News#adapter ++++ Response form server:  " + transaction.size)

                            // Filtering runs before both the post and the insert, so latestNews
                            // and allNews receive the same new-only items.
                            val filteredData = filterAlreadyExist(transaction)

                            latestNews.postValue(filteredData)

                            allNews.insertAllNews(filteredData)


                            // The last-page test uses the unfiltered size, so a full page of 20
                            // still counts as full even when every item is a duplicate.
                            if (Const.isLastPage(transaction.size, 20)) {
                                currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))
                            } else {

                                // Example: 20 items come back and all are already in visibleIds,
                                // so filteredData is empty while transaction is not, and CONTINUE
                                // is posted instead of SUCCESS.
                                if (filteredData.isEmpty() && transaction.isNotEmpty()) {
                                    //Another Round if any data already exist
                                    currentState.postValue(NetworkState(NetworkState.Status.CONTINUE, "Success loading"))

                                } else {
                                    currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                                }

                            }

                        } catch (e: Exception) {
                            // A null _id or a parse error lands here. isRunning is already false,
                            // and currentState is set to FAILED.
                            e.printStackTrace()
                            currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                        }

                    }

                    // Nothing is posted to latestNews and visibleIds is unchanged, so the same
                    // skip can be requested again.
                    override fun onFailure(e: ApolloException) {
                        Log.d(TAG, "onFailure: " + e.message)
                        val error = e.message
                        currentState.postValue(NetworkState(NetworkState.Status.FAILED, error))
                        isRunning.postValue(false)

                    }
                })
    }


    private fun getLatestNewsByCategory(categoryId: String, skip: Int) {

        // The offset here is prevCall*20: a counter of 2 requests 20 items from offset 40. The
        // counter is read before the request and advanced in the callback, so two calls issued
        // before the first reply both read the same value and request the same page.
        val prevCall = allNews.getPreviousCall(categoryId)

        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "))
        isRunning.postValue(true)

        val query = NewsByCategoryQuery(categoryId, 20,prevCall*20)
        apolloClient.query(query)
                .enqueue(object : ApolloCall.Callback<NewsByCategoryQuery.Data>() {
                    override fun onResponse(response: Response<NewsByCategoryQuery.Data>) {
                        try {

                            isRunning.postValue(false)

                            val transaction = parseDataToTxnListByCategory(response)

                            // Incremented only after parsing succeeds, so a response that fails to
                            // parse leaves the offset on the same page.
                            allNews.incrementPreviousCall(categoryId)

                            com.galvotec.respect.utils.Log.d(javaClass, "#adapter ++++ Response form server:  " + transaction.size)

                            val filteredData = filterAlreadyExist(transaction)

                            latestNews.postValue(filteredData)

                            allNews.insertAllNews(filteredData)


                            if (Const.isLastPage(transaction.size, 20)) {
                                currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))
                            } else {

                                if (filteredData.isEmpty() && transaction.isNotEmpty()) {
                                    //Another Round if any data already exist
                                    currentState.postValue(NetworkState(NetworkState.Status.CONTINUE, "Success loading"))

                                } else {
                                    currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                                }

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                        }

                    }

                    // The counter is not advanced on failure, so the next call requests the same
                    // offset again.
                    override fun onFailure(e: ApolloException) {
                        Log.d(TAG, "onFailure: " + e.message)
                        val error = e.message
                        currentState.postValue(NetworkState(NetworkState.Status.FAILED, error))
                        isRunning.postValue(false)

                    }
                })
    }


    private fun getLatestNewsByProvider(providerId: String, skip: Int) {

        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "))

        // Uses the same offset scheme as the category path, keyed by providerId; a counter of 0
        // requests the first 20 items.
        val prevCall = allNews.getPreviousCall(providerId)
        isRunning.postValue(true)

        val query = NewsByProviderQuery(providerId, 20,prevCall*20)
        apolloClient.query(query)
                .enqueue(object : ApolloCall.Callback<NewsByProviderQuery.Data>() {
                    override fun onResponse(response: Response<NewsByProviderQuery.Data>) {
                        try {

                            isRunning.postValue(false)

                            val transaction = parseNewsByProviders(response)

                            // Advances once the page is read, even when it is empty or fully
                            // duplicated, so the next call always requests a new offset.
                            allNews.incrementPreviousCall(providerId)

                            com.galvotec.respect.utils.Log.d(javaClass, "#adapter ++++ Response form server:  " + transaction.size)

                            val filteredData = filterAlreadyExist(transaction)

                            latestNews.postValue(filteredData)

                            allNews.insertAllNews(filteredData)


                            if (Const.isLastPage(transaction.size, 20)) {
                                currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))
                            } else {

                                if (filteredData.isEmpty() && transaction.isNotEmpty()) {
                                    //Another Round if any data already exist
                                    currentState.postValue(NetworkState(NetworkState.Status.CONTINUE, "Success loading"))

                                } else {
                                    currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                                }

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                        }

                    }

                    override fun onFailure(e: ApolloException) {
                        Log.d(TAG, "onFailure: " + e.message)
                        val error = e.message
                        currentState.postValue(NetworkState(NetworkState.Status.FAILED, error))
                        isRunning.postValue(false)

                    }
                })
    }

    /**
     * Keeps items whose _id has not been seen, in input order, and records each one as it goes, so
     * duplicates within one list are dropped too: [a, b, a] against an empty set gives [a, b]. Ids
     * recorded before a null _id throws stay recorded.
     */
    fun filterAlreadyExist(datas: List<News>): List<News> {
        val postList = ArrayList<News>()
        for (data in datas) {
            val key = data._id!!
            if (!visibleIds.containsKey(key)) {
                visibleIds[key] = key
                postList.add(data)

            }
        }
        return postList
    }


    /**
     * Converts each Apollo item by serializing it to JSON and reading that back as News. News
     * field names must therefore match the names Gson writes for the generated class; fields with
     * no match are not filled. The result is never null, only empty.
     */
    fun parseDataToTxnList(response: Response<LatestNewsQuery.Data>): List<News> {

        val dataToReturn = ArrayList<News>()
        val data = response.data()
        if (data != null) {
            val data = data.latestNews()
            if (data != null) {
                for (temp in data) {
                    val gson = Gson()
                    val json = gson.toJson(temp)
                    com.galvotec.respect.utils.Log.d(javaClass, "ParcingData: " + json)
                    dataToReturn.add(gson.fromJson<News>(json, News::class.java))
                }
            }
        }
        return dataToReturn
    }

    /**
     * Does the same conversion for the newsByCategory list. Both size logs show the full count,
     * since nothing is dropped in this method.
     */
    fun parseDataToTxnListByCategory(response: Response<NewsByCategoryQuery.Data>): List<News> {
        val dataToReturn = ArrayList<News>()

        val data = response.data()
        if (data != null) {
            val data = data.newsByCategory()
            if (data != null) {
                com.galvotec.respect.utils.Log.d(javaClass, "DataToReturn After filter: BeforeSkip: " + data.size)
                for (temp in data) {
                    val gson = Gson()
                    val json = gson.toJson(temp)
                    com.galvotec.respect.utils.Log.d(javaClass, "ParcingData: " + json)
                    dataToReturn.add(gson.fromJson<News>(json, News::class.java))
                }
            }
        }
        com.galvotec.respect.utils.Log.d(javaClass, "DataToReturn After filter: Skip: " + dataToReturn.size)

        return dataToReturn
    }

    /**
     * Does the same conversion for the newsByProvider list; a null data or list gives an empty
     * list.
     */
    fun parseNewsByProviders(response: Response<NewsByProviderQuery.Data>): List<News> {
        val dataToReturn = ArrayList<News>()

        val data = response.data()
        if (data != null) {
            val data = data.newsByProvider()
            if (data != null) {
                for (temp in data) {
                    val gson = Gson()
                    val json = gson.toJson(temp)
                    com.galvotec.respect.utils.Log.d(javaClass, "ParcingData: " + json)
                    dataToReturn.add(gson.fromJson<News>(json, News::class.java))
                }
            }
        }
        return dataToReturn
    }

    /**
     * Posts the categories with a synthetic "All" entry first, whose first two fields are null,
     * followed by the server categories in order; 3 server categories give 4 entries.
     */
    fun fetchNewsCategory() {
        // The dialog shown here is cleared on success and on failure. An exception thrown inside
        // the try also posts the CLEAR.
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SWIPE, "")))
        val query = NewsCategoryQuery()
        apolloClient.query(query)
                .enqueue(object : ApolloCall.Callback<NewsCategoryQuery.Data>() {
                    override fun onResponse(response: Response<NewsCategoryQuery.Data>) {
                        // RUNNING is posted only once a response has arrived and is followed at
                        // once by SUCCESS or FAILED. Because postValue delivers only the latest
                        // pending value, observers may see RUNNING briefly or not at all.
                        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "))
                        try {

                            val gson = Gson()
                            val dataToReturn = ArrayList<Category>()
                            val data = response.data()
                            // When data or newsCategory is null, no list is posted, yet the dialog
                            // is still cleared and SUCCESS is posted.
                            if (data != null) {
                                val data = data.newsCategory()
                                if (data != null) {

                                    dataToReturn.add(Category(null, null, "All"))

                                    for (temp in data) {
                                        dataToReturn.add(gson.fromJson(gson.toJson(temp), Category::class.java) as Category)
                                    }
                                    newsCategoryList.postValue(dataToReturn)
                                }
                            }

                            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                            currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))


                        } catch (e: Exception) {
                            e.printStackTrace()
                            currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                        }

                    }

                    // newsCategoryList keeps whatever value it held before the failed request.
                    override fun onFailure(e: ApolloException) {
                        Log.d(TAG, "onFailure: " + e.message)
                        val error = e.message
                        currentState.postValue(NetworkState(NetworkState.Status.FAILED, error))
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))

                    }
                })
    }

}
