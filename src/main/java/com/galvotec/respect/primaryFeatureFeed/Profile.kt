/*
 * Mutable holder for a profile's fields. Every field is nullable and starts as null, except
 * dbPkey, which starts with a set value.
 */
package com.galvotec.respect.primaryFeatureFeed

class Profile {
    var _id: String? = null
    var category: String? = null
    var coverPhoto: CoverPhoto? = null
    var description: String? = null
    var dob: String? = null
    var followerCount: Int? = null
    var followingCount: Int? = null
    var followsMe: Boolean? = null
    var gender: String? = null
    var hasLiked: Boolean? = null
    var iAmFollowing: Boolean? = null
    var location: Location? = null
    var name: String? = null
    var offer: List<Offer>? = null
    var phone: List<Phone>? = null
    var profilePhoto: ProfilePhoto? = null
    var respectCount: Int? = null
    var respectPoint: Int? = null
    var type: String? = null
    /**
     * Unlike the other fields, this one starts as "200" rather than null.
     */
    var dbPkey: String? = "200"
}
