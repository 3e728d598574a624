/*
 * Describes one list row by an id, a kind from the enum, an untyped payload and related ids.
 */
package com.galvotec.respect.primaryFeatureFeed

class AppListType constructor(var id: String) {
    enum class APP_LIST_TYPE {
        FEED,
        SHOW,
        HEADER,
        COMMENT,
        STATE,
        PROFILE,
        FEED_AS_HEADER
    }

    /**
     * A new row is FEED until the caller sets another kind.
     */
    var type: APP_LIST_TYPE = APP_LIST_TYPE.FEED
    var data: Any? = null
    var listOfIds = ArrayList<String>()
}
