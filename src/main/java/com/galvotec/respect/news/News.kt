/*
 * Serializable news item whose fields are all nullable except category, which defaults to an empty
 * list; AllNews keys items by _id.
 */
package com.galvotec.respect.news

import com.galvotec.respect.primaryFeatureFeed.Photo
import java.io.Serializable

data class News(var _id: String?,
                var category: List<Category> = ArrayList(),
                var excerpt: String?,
                var postedOn: String?,
                var provider: Provider?,
                var title: String?,
                var uri: String?,
                var heroImage: Photo?) : Serializable
