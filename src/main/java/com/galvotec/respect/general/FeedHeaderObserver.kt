/*
 * Rebinds the feed header view holder to each Feed value delivered to this observer.
 */
package com.galvotec.respect.general

import androidx.lifecycle.Observer
import com.galvotec.respect.primaryFeatureFeed.Feed

class FeedHeaderObserver(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Observer<Feed> {
    override fun onChanged(feed: Feed) {
        holder.bindTo(feed)
    }

}
