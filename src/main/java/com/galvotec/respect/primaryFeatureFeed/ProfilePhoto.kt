/*
 * Serializable holder for a photo's small, medium and original variants, each optional.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class ProfilePhoto(
    var small: Small? = null,
    var medium: Medium? = null,
    var original: Original? = null
) : Serializable
