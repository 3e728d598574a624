/*
 * A postal address: two street lines, city, country and zip, all nullable.
 */
package com.galvotec.respect.primaryFeatureFeed

class Location {
    var street1: String? = null
    var street2: String? = null
    var city: String? = null
    var country: String? = null
    var zip: String? = null
}
