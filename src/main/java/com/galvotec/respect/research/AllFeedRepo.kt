/*
 * Keeps one app-wide MutableLiveData per feed id so that screens observing the same feed share
 * updates. getItemFromRepo hands out that LiveData and creates a placeholder on the first request.
 * addNewFeed, addAllNewFeed and updateItem post new Feed values into existing entries, and remove
 * drops an entry.
 */
package com.galvotec.respect.research

import androidx.lifecycle.MutableLiveData
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.utils.Log

object AllFeedRepo {

    var allFeeds = HashMap<String, MutableLiveData<Feed>>()
        private set

    fun checkIfExist(id: String): Boolean {
        Log.d(javaClass, "checkIfExist: $id")
        return allFeeds.containsKey(id)
    }

    private fun notifyItemChanged(feed: Feed) {
        Log.d(javaClass, "notifyItemChanged: ${feed._id}")
        // Ids with no entry are ignored here, so updateItem only reaches feeds that were already
        // added or requested.
        allFeeds[feed._id]?.postValue(feed)
    }

    fun getSnapShotValue(id: String): Feed? {
        return allFeeds[id]?.value
    }

    fun getItemFromRepo(id: String): MutableLiveData<Feed> {
        Log.d(javaClass, "checkIfExist: $id")
        if (!checkIfExist(id)) {
            Log.d(javaClass, "checkIfExist: Doesn't Exist")
            val data = MutableLiveData<Feed>()
            // postValue delivers on the main thread later, so getSnapShotValue cannot read the
            // placeholder right away.
            data.postValue(Feed(id))
            allFeeds[id] = data
        }

        return allFeeds[id]!!
    }

    fun addNewFeed(feed: Feed) {
        Log.d(javaClass, "addNewFeed: ${feed._id}")
        // Keeps any earlier LiveData for this id, so its observers receive the new feed.
        if (!checkIfExist(feed._id)) {
            allFeeds[feed._id] = MutableLiveData(feed)
        }
        updateItem(feed)
    }

    fun addAllNewFeed(feeds: List<Feed>) {
        feeds.forEach {
            addNewFeed(it)
        }
    }

    fun updateItem(feed: Feed) {
        Log.d(javaClass, "updateItem: ${feed._id}")
        notifyItemChanged(feed)
    }

    fun remove(id: String) {
        Log.d(javaClass, "remove: $id")
        allFeeds.remove(id)
    }
}
