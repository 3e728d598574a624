/*
 * Serializable data holder for one staff entry: optional hero image, banner photos, id, name and
 * two descriptions.
 */
package com.galvotec.respect.shows.staff

import com.galvotec.respect.primaryFeatureFeed.Photo

import java.io.Serializable

class Staff : Serializable {
    var heroImage: Photo? = null
    var banner: List<Photo>? = null
    var _id: String? = null
    var name: String? = null
    var descriptionShort: String? = null
    var descriptionFull: String? = null
}
