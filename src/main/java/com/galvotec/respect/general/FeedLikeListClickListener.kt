/*
 * On click, shows the like list for the holder's tempFeed, and does nothing when the feed or its
 * id is null.
 */
package com.galvotec.respect.general

import android.view.View

class FeedLikeListClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.tempFeed?._id?.let { id -> holder.adapter.appInterface.onDisplayList(id,"type_like_list") }

    }
}
