package com.galvotec.respect.general

import android.view.View
import com.galvotec.respect.primaryFeatureFeed.AppListType

class FeedDetailsClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Assumes the row at the current position is an AppListType; any other item type throws
        // ClassCastException.
        holder.adapter.appInterface.onDetails(
            (holder.adapter.itemList[holder.adapterPosition] as AppListType).id,
            null,
            null,
            null
        )
    }
}
