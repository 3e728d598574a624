/*
 * On click, passes the URL of tempFeed's link to onLinkClicked. Nothing happens when the feed,
 * link or URL is null.
 */
package com.galvotec.respect.general

import android.view.View

class FeedLinkClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.tempFeed?.link?.url?.let {
            holder.adapter.appInterface.onLinkClicked("", it)
        }
    }
}
