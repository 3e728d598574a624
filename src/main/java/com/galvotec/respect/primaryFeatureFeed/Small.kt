/*
 * An image's uri with optional height and width, with equality by value.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Small(
    var uri: String? = null,
    var height: Int? = null,
    var width: Int? = null
):Serializable
