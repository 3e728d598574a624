/*
 * Serializable category record with a nullable id, hero photo and title.
 */
package com.galvotec.respect.news

import com.galvotec.respect.primaryFeatureFeed.Photo
import java.io.Serializable

data class Category(var _id: String?,
                    var heroImage: Photo?,
                    var title: String?) : Serializable
