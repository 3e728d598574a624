/*
 * Mutable data holder for a named discount scheme and its service list.
 */
package com.galvotec.respect.general

data class Discount(
    var discountAmount: Int,
    var discountType: String,
    var max: Int,
    var min: Int,
    var schemeName: String,
    var service: List<String>
)
