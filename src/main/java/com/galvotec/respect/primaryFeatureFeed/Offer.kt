/*
 * Mutable record of an id, required points and title; unlike its siblings, it is not Serializable.
 */
package com.galvotec.respect.primaryFeatureFeed

class Offer {
    var _id: String? = null
    var requiredPoint: Int? = null
    var title: String? = null
}
