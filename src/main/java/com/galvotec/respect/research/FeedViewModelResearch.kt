/*
 * Exposes the data source's status LiveData to the UI and replaces its value with a one-item list
 * when an AppListType is added.
 */
package com.galvotec.respect.research

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotec.respect.primaryFeatureFeed.AppListType
import com.galvotec.respect.primaryFeatureFeed.Feed

class FeedViewModelResearch(val dataSource: FeedResearchDataSource) :
    ViewModel() {
    fun myStatus(): MutableLiveData<List<AppListType>> {
        return dataSource.myStatus
    }

    companion object {
        const val USER_ID = "1"
    }


    fun add(appListType: AppListType) {
        Feed(appListType.id).message = "Single Item"
        val arrayList = ArrayList<AppListType>()
        arrayList.add(appListType)
        // postValue lets add be called off the main thread; observers then see only this single
        // item.
        dataSource.myStatus.postValue(arrayList)
    }
}
