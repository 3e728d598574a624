/*
 * Callbacks for taps on profile-related views. Implementers choose what each tap does, and every
 * parameter may be null.
 */
package com.galvotec.respect.primaryFeatureFeed

interface ImgClickInterface {
    fun onProfileClick(profile: Profile?)
    fun onFollowUnFollowClick(profile: Profile?, doFollow: Boolean?)
    fun onFollowUnFollowClick(from: From?)
    fun onCoverClick(profile: Profile?)
    fun onEditOtherDetails(profile: Profile?)
}
