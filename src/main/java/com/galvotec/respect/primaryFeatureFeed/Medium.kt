/*
 * Serializable record of a uri with optional height and width, all nullable.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Medium(
    var uri: String? = null,
    var height: Int? = null,
    var width: Int? = null
):Serializable
