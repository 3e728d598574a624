/*
 * Loads paged donation and notification lists and a horoscope list through GraphQL queries, and a
 * donation summary through APIInterfaceTxn, publishing each result through LiveData. Every fetch
 * first posts RUNNING to currentState, then posts parsed items to itemList and a final status. The
 * list fetches all write the same itemList, so observers see whichever response arrived last.
 * Horoscope results are stored in Hawk with a timestamp, and getCached reuses them for an hour
 * before querying again.
 */
package com.galvotec.respect.donation

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.AnyGenericListFragment.AnyNotification
import com.galvotec.respect.AnyGenericListFragment.TYPE_CONTRIBUTOR
import com.galvotec.respect.AnyGenericListFragment.TYPE_NOTIFICATION
import com.galvotec.respect.apolloClient.DonationQuery
import com.galvotec.respect.apolloClient.HoroscopeQuery
import com.galvotec.respect.apolloClient.NotificationListQuery
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.application.Event
import com.galvotec.respect.horoscope.Horoscope
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar

class AnyRepo( apolloClient: ApolloClient) {

    val apolloClient:ApolloClient
    internal var dialogStateMutableLiveData: MutableLiveData<Event<DialogState>> = MutableLiveData()
    /**
     * Shared status channel for every fetch: RUNNING on start, then SUCCESS, NO_MORE_DATA,
     * COMPLETE, FAILED or HIDE depending on the path.
     */
    val currentState: MutableLiveData<NetworkState> =MutableLiveData<NetworkState>()
    /**
     * Holds only the latest parsed page; each post replaces the previous list instead of appending
     * to it.
     */
    val itemList: MutableLiveData<List<Any>> = MutableLiveData()
    var donationInfoLiveData: MutableLiveData<DonationInf> = MutableLiveData<DonationInf>()


    val TAG:String? =null;

    init {
        this.apolloClient = apolloClient
    }

    /**
     * Chooses between Hawk and the network. When no timestamp is stored, the default 0L makes
     * deltaT equal to the current epoch time, so the first call always queries.
     */
    fun getCached() {
        val timeCached: Long =  Hawk.get("PRE_FETCHED_TIME", 0L)
        val calendar = Calendar.getInstance();
        val deltaT= (calendar.getTimeInMillis() - timeCached)
        Log.d(javaClass,"Horosocope:cache "+deltaT)
        // cached horoscope data is kept for one hour
        if(deltaT>=1 * 60 * 60 * 1000){
                // Example: data cached at 10:00:00 and read at 10:59:00 gives deltaT 3,540,000,
                // which is under 3,600,000, so the cache is used; at exactly 11:00:00 the >= test
                // triggers the query.
                getHoroscope()
            Log.d(javaClass,"Horosocope:cache Make Network Request")
                return
        }
        Log.d(javaClass,"Horosocope:cache Return From Cache")
        // An empty ArrayList is the default when nothing is stored, so an empty list can be
        // posted.
        val tempSelectedList =  Hawk.get("HOROSCOPE_DATA",ArrayList<Any>()) as List<Any>

        if(tempSelectedList!=null){
            itemList.postValue(tempSelectedList)
        }
        // COMPLETE is posted even when the cached list is empty, matching the status getHoroscope
        // posts after a network load.
        currentState.postValue(NetworkState(NetworkState.Status.COMPLETE, "Success loading"))

    }

    /**
     * Writes the timestamp and the list together, so getCached never sees a fresh time without
     * data. An empty list still resets the hour.
     */
    fun updateCache(data: List<Any>) {

        val calendar = Calendar.getInstance();
        Hawk.put("PRE_FETCHED_TIME",calendar.getTimeInMillis())
        Hawk.put("HOROSCOPE_DATA",data)
    }

    /**
     * Any type other than the two constants does nothing, and no status is posted.
     */
    fun fetchAnyData(skip: Int, type: Int,orderBy:String) {
            if(type == TYPE_CONTRIBUTOR){
                getDonationList(skip,orderBy)
            }else if(type == TYPE_NOTIFICATION){
                getNotificationList(skip)
            }
    }

    private fun getDonationList(skip: Int, order: String) {
        Log.d(javaClass, "News#adapter ++++calling: " + skip)

        // RUNNING is posted before the query so observers can show loading while the call is in
        // flight.
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
        // skip is the offset. The page size of 20 is repeated in the isLastPage check below, so both
        // must change together.
        val query = DonationQuery.builder().limit(20).skip(skip).sort(order).build()

        // The callback may run on a background thread, so every LiveData update in it uses
        // postValue.
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<DonationQuery.Data>() {
            override fun onResponse(response: Response<DonationQuery.Data>) {
                try {
                    // If parsing throws, the exception is printed and FAILED is posted to
                    // currentState.
                    val data = parseDataToTxnList(response)
                    Log.d(javaClass, "News#adapter ++++ Response form server:  " + data.size)
                    itemList.postValue(data)
                    // The returned count and the requested page size 20 are passed to
                    // Const.isLastPage, which decides between NO_MORE_DATA and SUCCESS.
                    if (Const.isLastPage(data.size, 20)) {
                        currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))
                    } else {
                        currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            // Transport or protocol errors end with FAILED carrying the exception message, and
            // itemList is left unchanged.
            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                val msg = e.message
                currentState.postValue(NetworkState(NetworkState.Status.FAILED, msg))
            }
        })


    }

    /**
     * Follows the same flow as getDonationList but without a sort argument, and maps rows to
     * AnyNotification.
     */
    private fun getNotificationList(skip: Int) {
        Log.d(javaClass, "News#adapter ++++calling: " + skip)

        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
        val query = NotificationListQuery.builder().limit(20).skip(skip).build()

        apolloClient.query(query).enqueue(object : ApolloCall.Callback<NotificationListQuery.Data>() {
            override fun onResponse(response: Response<NotificationListQuery.Data>) {
                try {
                    val data = parseNotificationListData(response)
                    Log.d(javaClass, "News#adapter ++++ Response form server:  " + data.size)
                    itemList.postValue(data)
                    if (Const.isLastPage(data.size, 20)) {
                        currentState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"))
                    } else {
                        currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                val msg = e.message
                currentState.postValue(NetworkState(NetworkState.Status.FAILED, msg))
            }
        })


    }

    /**
     * Round-trips each generated Donation through Gson JSON so its fields land in Contributor by
     * matching names. Fields with no match keep their defaults. Null data or a null donation list
     * yields an empty list.
     */
    fun parseDataToTxnList(response: Response<DonationQuery.Data>): List<Any> {
        val data = ArrayList<Any>()
        val donations = response.data()?.donation()


        if (donations != null) {
            for (donation: DonationQuery.Donation in donations) {

                val gson = Gson()
                val txnObje = gson.fromJson<Contributor>(gson.toJson(donation), Contributor::class.java)
                data.add(txnObje)
            }
        }

        return data;
    }

    /**
     * Same JSON round-trip as parseDataToTxnList, targeting AnyNotification.
     */
    fun parseNotificationListData(response: Response<NotificationListQuery.Data>): List<Any> {
        val data = ArrayList<Any>()
        val notifications = response.data()?.notification()


        if (notifications != null) {
            for (notification: NotificationListQuery.Notification in notifications) {

                val gson = Gson()
                val txnObje = gson.fromJson<AnyNotification>(gson.toJson(notification), AnyNotification::class.java)
                data.add(txnObje)
            }
        }

        return data;
    }

    var apiInterfaceTxn: APIInterfaceTxn? = null

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. If
     * apiInterfaceTxn is null, the safe calls skip the request and currentState stays RUNNING.
     */
    fun fetchDonationHomeData() {
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Running"))
        apiInterfaceTxn?.donationInfo()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer { response ->
            if (response != null && response.isSuccessful) {
                val gson = Gson()
                val donationInf: DonationInf = gson.fromJson(response.body()?.string(), DonationInf::class.java)
                donationInfoLiveData.postValue(donationInf)
                currentState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success Loading Donation Home "))
            } else {
                // A non-successful HTTP response posts HIDE, not FAILED. FAILED is reserved for
                // errors raised inside the stream.
                currentState.postValue(NetworkState(NetworkState.Status.HIDE, "Error Loading Donation Home"))
            }
        }, Consumer { e->
            currentState.postValue(NetworkState(NetworkState.Status.FAILED, "Error Loading Donation Home Data"))
            Log.d(javaClass,e.message+ " Err")
        })


    }


    /**
     * Loads the whole horoscope list with no paging arguments, so it ends in COMPLETE rather than
     * SUCCESS or NO_MORE_DATA.
     */
    fun getHoroscope() {
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))

        val query = HoroscopeQuery.builder().build()

        apolloClient.query(query).enqueue(object : ApolloCall.Callback<HoroscopeQuery.Data>() {
            override fun onResponse(response: Response<HoroscopeQuery.Data>) {
                try {
                    val data = parseHorsocopeData(response)
                    Log.d(javaClass, "News#adapter ++++ Response form server:  " + data.size)
                    itemList.postValue(data)
                    val gson = Gson()
                    // The cache is written only after parsing succeeds. A failed or throwing
                    // response leaves the old timestamp, so the next getCached queries again.
                    updateCache(data)
                    currentState.postValue(NetworkState(NetworkState.Status.COMPLETE, "Success loading"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                val msg = e.message
                currentState.postValue(NetworkState(NetworkState.Status.FAILED, msg))
            }
        })


    }

    /**
     * Maps each HoroscopeQuery.Horoscope to Horoscope with the same Gson round-trip. A missing
     * list gives an empty result.
     */
    fun parseHorsocopeData(response: Response<HoroscopeQuery.Data>): List<Any> {
        val data = ArrayList<Any>()
        val horoscopes = response.data()?.horoscope()


        if (horoscopes != null) {
            for (horoscope: HoroscopeQuery.Horoscope in horoscopes) {

                val gson = Gson()
                val txnObje = gson.fromJson<Horoscope>(gson.toJson(horoscope), Horoscope::class.java)
                data.add(txnObje)

            }
        }

        return data;
    }

}
