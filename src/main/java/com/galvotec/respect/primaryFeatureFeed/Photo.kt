/*
 * Serializable photo grouping Small, Original and Medium variants with its own uri and type, all
 * nullable.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Photo(
    var small: Small? = null,
    var original: Original? = null,
    var medium: Medium? = null,
    var uri: String? = null,
    var type: String? = null
):Serializable
