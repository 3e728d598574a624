/*
 * Contract for a list holder that takes a NetworkState, clears data or receives AppListType items.
 */
package com.galvotec.respect.primaryFeatureFeed

interface MyRecycAction {
    fun setState(status: NetworkState)
    fun clearData()
    fun addDataIdsRange(datas: MutableList<AppListType>)
}
