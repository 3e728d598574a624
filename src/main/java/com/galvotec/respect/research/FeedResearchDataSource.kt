/*
 * Holds the status-list LiveData shared with FeedViewModelResearch, plus a private in-memory map
 * of feeds by id.
 */
package com.galvotec.respect.research

import androidx.lifecycle.MutableLiveData
import com.galvotec.respect.primaryFeatureFeed.AppListType
import com.galvotec.respect.primaryFeatureFeed.Feed

class FeedResearchDataSource {
    val myStatus = MutableLiveData<List<AppListType>>()

    fun <T> MutableLiveData<List<T>>.add(item: T) {
        // Mutates the current list in place, so the value must already be an ArrayList.
        val list = value as ArrayList<T>
        list.add(item)
        value = list
    }

    private val store = HashMap<String, Feed>()

    fun insert(feed: Feed) {
        store[feed._id] = feed
    }

    fun find(id: String): Feed? {
        return store[id]
    }
}
