/*
 * Notification record with id, did, who, what and postedOn, all nullable.
 */
package com.galvotec.respect.notification

import com.galvotec.respect.primaryFeatureFeed.From

data class Notification(
    val _id: String?,
    val did: String?,
    val who: From?,
    val what: What?,
    val postedOn: String?
)
