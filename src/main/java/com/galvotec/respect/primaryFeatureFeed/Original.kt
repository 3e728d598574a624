/*
 * Serializable uri with optional height and width, shaped the same as Medium.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Original(
    var uri: String? = null,
    var height: Int? = null,
    var width: Int? = null
):Serializable
