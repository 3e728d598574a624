/*
 * Serializable link data; all four fields are optional and default to null.
 */
package com.galvotec.respect.primaryFeatureFeed

import java.io.Serializable

data class Link(
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var url: String? = null
):Serializable{

}
