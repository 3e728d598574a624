/*
 * Holds one notification record as nullable mutable fields, each null until assigned.
 */
package com.galvotec.respect.AnyGenericListFragment

import com.galvotec.respect.primaryFeatureFeed.From

class AnyNotification {
    var _id: String? = null
    var did: String? = null
    var what: From? = null
    var who: From? = null
    var postedOn: String? = null
}
