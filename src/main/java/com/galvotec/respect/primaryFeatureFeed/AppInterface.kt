/*
 * Callback contract that feed list rows use to report user actions (open details, like or unlike,
 * open a link, retry a state, edit, delete, open a profile, hide or unhide) to the class that
 * implements it.
 */
package com.galvotec.respect.primaryFeatureFeed

/**
 * Every callback takes a non-null itemId.
 */
interface AppInterface {
    fun onDetails(itemId: String, pos: Int?, type: String?, t: Any?)
    fun onDisplayList(itemId: String, itemType: String)
    fun onLikeUnLikeItem(
        itemId: String,
        pos: Int?,
        type: String?,
        t: Any?
    )

    /**
     * Identifies the link by title and URL rather than by an item id.
     */
    fun onLinkClicked(title: String, url: String)
    fun onRetry(state: String)
    fun edit(itemId: String, type: String, message: String?)
    fun delete(
        itemId: String, type: String
    )

    fun onUserProfile(itemId: String, t: Any?)
    fun onHideUnhideStatus(itemId: String)

}
