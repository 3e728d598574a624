/*
 * Serializable feed post; only _id is required, and every other field has a default.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Feed(
    var _id: String,
    var message: String? = null,
    var likeCount: Int? = null,
    var commentCount: Int? = null,
    var hasLiked: Boolean? = null,
    var isHidden: Boolean? = null,
    var postedOn: Long? = null,
    var paged: Int = 0,
    var from: From? = null,
    var link: Link? = null,
    var photo: List<Photo>? = null,
    var randomChange: Long? = null
) : Serializable
