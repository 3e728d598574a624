/*
 * Holds one comment, as filled in by Gson from GraphQL results. CommentRepo requires _id to be
 * set, and both counts default to 0.
 */
package com.galvotec.respect.primaryFeatureFeed.commet

import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.Link
import com.galvotec.respect.primaryFeatureFeed.Photo

class CommentsBean {
    var _id: String? = null
    var commentCount = 0
    var from: From? = null
    var hasLiked: Boolean? = null
    var likeCount = 0
    var link: Link? = null
    var message: String? = null
    var photo: List<Photo>? = null
    var postedOn: Long? = null
}
