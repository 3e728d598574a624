/*
 * Drives endless scrolling for a RecyclerView laid out by a LinearLayoutManager. On each scroll
 * event it asks the subclass for more items once the last loaded item is on screen, and it reports
 * the scroll direction through updateFabState. Subclasses supply the loading and last-page flags
 * that stop requests from repeating.
 */
package com.galvotec.respect.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {




    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        Log.d(this.javaClass, "#Scroll ..... ..... .....")

        // A downward scroll (positive dy) reports type 1 and an upward scroll reports type 0. A
        // scroll with dy of 0 reports nothing.
        if (dy > 0) {
            updateFabState(1, true)
            Log.d(this.javaClass, "#Scroll More than 0 ")
        }

        if (!isLoading() && !isLastPage()) {
            // Fires when the last item is visible: 5 visible from position 15 with 20 in total
            // gives 20 >= 20. firstVisibleItemPosition is -1 when nothing is laid out, and the
            // second check excludes that case.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }

        if (dy < 0) {
            Log.d(this.javaClass, "#Scroll Less then 0")
            updateFabState(0, true)
        }


    }

    protected abstract fun loadMoreItems()

    abstract fun updateFabState(type: Int, show: Boolean)

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean
}
