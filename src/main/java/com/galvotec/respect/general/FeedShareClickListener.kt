/*
 * On click, sends the holder's tempFeed and current position through onDetails, tagged
 * "SHARE_FEED". A null feed or id throws NullPointerException.
 */
package com.galvotec.respect.general

import android.view.View

class FeedShareClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onDetails(
            holder.tempFeed?._id ?: throw NullPointerException(),
            holder.adapterPosition,
            "SHARE_FEED",
            holder.tempFeed
        )
    }
}
