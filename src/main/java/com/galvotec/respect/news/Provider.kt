/*
 * Serializable news provider record with id, logo and name, all nullable.
 */
package com.galvotec.respect.news

import com.galvotec.respect.primaryFeatureFeed.Photo

import java.io.Serializable

data class Provider(
    var _id: String?,
    var logo: Photo?,
    var name: String?
) : Serializable
