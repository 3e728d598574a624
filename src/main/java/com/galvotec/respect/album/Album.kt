package com.galvotec.respect.album

import com.galvotec.respect.primaryFeatureFeed.Photo

import java.io.Serializable

/**
 * Model class for an Album. For the Photo list it uses the Photo media class to get URIs for original and medium sizes.
 * Details:
 * _id: id of album
 * media: List of n Photos
 * title : Title of an album
 * heroImage: An Image representing an Album
 * postedOn: Album posted date
 */
class Album : Serializable {
    /**
     * Serializable so an album can be put into an Intent or Bundle extra.
     */
    var _id: String? = null
    var media: List<Photo>? = null
    var title: String? = null
    /**
     * heroImage is its own Photo field, separate from the media list.
     */
    var heroImage: Photo? = null
    var postedOn: String? = null
}
