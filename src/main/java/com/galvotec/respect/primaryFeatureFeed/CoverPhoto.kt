/*
 * Serializable cover image with a type string and three optional size variants.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class CoverPhoto(
    var type: String?,
    var medium: Medium?,
    var small: Small?,
    var original: Original?
) : Serializable
