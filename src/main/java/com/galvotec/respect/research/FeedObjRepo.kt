/*
 * Holds Feed objects by id in a plain map; adding a feed replaces any earlier one with the same
 * id.
 */
package com.galvotec.respect.research

import com.galvotec.respect.primaryFeatureFeed.Feed

object FeedObjRepo {
    val feeds = HashMap<String, Feed>()

    fun add(feed: Feed) {
        feeds[feed._id] = feed
    }
}
