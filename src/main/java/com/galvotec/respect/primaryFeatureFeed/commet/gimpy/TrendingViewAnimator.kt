package com.galvotec.respect.primaryFeatureFeed.commet.gimpy

import android.view.View

/**
 * Opens the GIF strip by growing it down from its top edge, and closes it at once, so its
 * visibility always tells whether it is open.
 */
object TrendingViewAnimator {
    fun expand(view: View) {
        view.visibility = View.VISIBLE
        view.pivotY = 0f
        view.scaleY = 0f
        view.animate().scaleY(1f).setDuration(200).start()
    }

    fun collapse(view: View) {
        view.animate().cancel()
        view.scaleY = 1f
        view.visibility = View.GONE
    }
}
