/*
 * Connects a GenericFeedFragment to PaginationScrollListener by overriding its paging and FAB
 * hooks. The paging state lives on the fragment: this class reads hasLoadedAllItems and isLoading,
 * and calls callMoreData to start the next page load. updateFabState switches the activity's
 * updateAbleFab between an add button and a scroll-to-top button, but only while the fragment
 * shows the user's own profile.
 */
package com.galvotec.respect.primaryFeatureFeed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aptv.nepalidol.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvotec.respect.utils.FABBuilder
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener

/**
 * manager goes to the base listener, and layoutManager is kept only so the scroll-to-top click can
 * read the visible position.
 */
class GenericFeedFragmentPaginationListener(
    private val fragment: GenericFeedFragment,
    layoutManager: LinearLayoutManager,
    manager: LinearLayoutManager
) : PaginationScrollListener(manager) {

    /**
     * Both checks stop repeated scroll callbacks from starting a second load while one is running
     * or after the last page has arrived.
     */
    override fun loadMoreItems() {
        if (fragment.hasLoadedAllItems) {
            Log.d(this.javaClass, "++++ Return Rinkiya k papa he he hasdele")
            return
        }
        if (fragment.isLoading) {
            return
        }
        fragment.callMoreData()
    }

    override fun isLastPage(): Boolean {
        return fragment.hasLoadedAllItems
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    /**
     * Type 0 sets a plus icon whose click calls addNewFeed(null, null), and type 1 sets a
     * double-up icon that scrolls rvListFeed to the top. Any other type does nothing.
     */
    override fun updateFabState(type: Int, show: Boolean) {
        if (fragment.isMyProfile) {
            when (type) {
                0 -> FABBuilder.updateableFab(fragment.activity?.findViewById<FloatingActionButton>(R.id.updateAbleFab),
                    com.galvotec.respect.R
                        .drawable.res_fab_plus, show, object : FABBuilder.UpdateableFabListener {
                        override fun onClick() {
                            fragment.addNewFeed(null, null)
                        }
                    })
                1 ->
                    FABBuilder.updateableFab(fragment.activity?.findViewById<FloatingActionButton>(R.id.updateAbleFab),
                        com.galvotec.respect.R
                            .drawable.res_fab_double_up, show, object : FABBuilder.UpdateableFabListener {
                            // If the first fully visible position is 41 the list jumps, and if it
                            // is 40 it smooth-scrolls. It also smooth-scrolls at -1, when no item
                            // is fully visible.
                            override fun onClick() {
                                // Far down the list a smooth scroll would take too long, so jump instead
                                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 40) {
                                    fragment.view!!.findViewById<RecyclerView>(com.galvotec.respect.R.id.rvListFeed).scrollToPosition(0)
                                } else
                                    fragment.view!!.findViewById<RecyclerView>(com.galvotec.respect.R.id.rvListFeed).smoothScrollToPosition(0)
                            }
                        })
            }
        }
    }
}
