/*
 * On click, sends a like or unlike for the holder's tempFeed, tagged "__typeFeed". A null tempFeed
 * or id throws NullPointerException instead of being skipped.
 */
package com.galvotec.respect.general

import android.view.View

class FeedLikeClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onLikeUnLikeItem(
            holder.tempFeed?._id ?: throw NullPointerException(),
            null,
            "__typeFeed",
            null
        )
    }
}
