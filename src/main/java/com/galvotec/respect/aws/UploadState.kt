/*
 * Describes one upload event: the stage, an optional message, the feed returned by a post, and the
 * job's type string; constructors set the stage alone or the stage with the type.
 */
package com.galvotec.respect.aws

import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.primaryFeatureFeed.Photo

class UploadState {
    var uploadMgnt: UploadMgmt? = null
    var feed: Feed? = null
    var message: String? = null
    var mediaList: List<Photo>? = null
    var type: String? = null

    constructor()
    constructor(ups: UploadMgmt) {
        this.uploadMgnt = ups
    }
    constructor(ups: UploadMgmt, typs: String?) {
        this.uploadMgnt = ups
        type = typs
    }
}
