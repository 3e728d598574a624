package com.galvotec.respect.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.utils.Log

interface BaseDao<T> {

    /**
     * This method only returns an object if there is change to it as previous value . i.e. if an LiveData object of feed emits
     * eith to same value for say 5 different times even if it's data is changed, only First emission get noticed by observer and rest are discarded
     */
    fun <R> LiveData<R>.getDistinct(): LiveData<R> {
        // Values go out through postValue, so observers receive them on the main thread.
        val distinctLiveData = MediatorLiveData<R>()
        distinctLiveData.addSource(this, object : Observer<R> {
            private var initialized = false
            private var lastObj : R? = null
            override fun onChanged(obj :  R) {
                if (!initialized) {
                    initialized = true
                    lastObj = obj
                    distinctLiveData.postValue(lastObj)
                }
                else if ((obj == null && lastObj != null) || obj != lastObj) {
                    lastObj = obj
                    distinctLiveData.postValue(lastObj)
                }
            }
        })
        return distinctLiveData
    }

    /**
     * This method takes object as livedata and returns a distinct liveData of it. If the incoming liveData has a member of randomChange attribute
     * which differs from the last one, this will passes the incoming liveData downstream. This ensures any dummy call to livedata method don't trigger unwanted update in UI. Changes in actual values of the liveData needs to be set in order to trigger change.
     * NOTE: the feed._id of initial feed should be same as current feed. This is to prevent object mistaken with other object for comparison
     *
     */

    fun LiveData<Feed>.getDistinctFeed(): LiveData<Feed> {
        // Same filtering as getDistinct, with one extra rule for Feed values that compare as
        // equal.
        val distinctLiveData = MediatorLiveData<Feed>()
        distinctLiveData.addSource(this, object : Observer<Feed> {
            private var initialized = false
            private var lastObj : Feed? = null
            // The first value always passes, even when it is null.
            override fun onChanged(obj :  Feed?) {
                if (!initialized) {
                    initialized = true
                    lastObj = obj
                    distinctLiveData.postValue(lastObj)
                }
                else if ((obj == null && lastObj != null) || obj != lastObj) {
                    lastObj = obj
                    distinctLiveData.postValue(lastObj)
                }else{
                    try {
                        // If both values are null, !! throws and the catch drops the update, so
                        // nothing is emitted.
                        if(lastObj!!.randomChange != obj!!.randomChange && lastObj!!._id == obj._id ) {
                            lastObj = obj
                            distinctLiveData.postValue(lastObj)
                            Log.d(javaClass,"notified")
                        }else{
                            Log.d(javaClass,"Discarded")
                        }
                    }catch (e : Exception){
                        /* comparison failures are ignored */
                    }
                }
            }
        })
        return distinctLiveData
    }


}
