/*
 * Serializable post author holding follow flags, profile and cover photos and follow counts, with
 * every field nullable and defaulting to null.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class From(
    var _id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var iAmFollowing: Boolean? = null,
    var followsMe: Boolean? = null,
    var profilePhoto: ProfilePhoto? = null,
    var coverPhoto: CoverPhoto? = null,
    var followerCount: Int? = null,
    var followingCount: Int? = null
) : Serializable
