package com.galvotec.respect.primaryFeatureFeed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a scroll down brings the last rows into view. page counts from 1
 * and restarts when the list shrinks (a refresh); one request per list size.
 */
abstract class EndlessRecyclerViewScrollListener(val layoutManager: LinearLayoutManager, manager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {
    private var page = 0
    private var askedAt = 0

    abstract fun isEndReached(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total < askedAt) {
            page = 0
            askedAt = 0
        }
        if (dy > 0 && !isLoading() && !isEndReached() && total > askedAt && layoutManager.findLastVisibleItemPosition() + 5 >= total) {
            askedAt = total
            onLoadMore(++page, total, recyclerView)
        }
    }
}
