/*
 * On click, opens details for the feed item at the holder's current position, using the id from
 * the adapter's itemList, not tempFeed.
 */
package com.galvotec.respect.general

import android.view.View

class FeedDetailsClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onDetails(
            holder.adapter.itemList[holder.adapterPosition].id,
            null,
            null,
            null
        )
    }
}
