/*
 * Mutable, non-null data holder pairing amount limits and regex patterns with denominations and
 * nested ServiceX entries.
 */
package com.galvotec.respect.general

data class Service(
    var action: String,
    var clientRegex: String,
    var denomination: List<Denomination>,
    var image: String,
    var isVisible: Boolean,
    var length: Int,
    var maxAmount: Int,
    var minAmount: Int,
    var name: String,
    var regex: String,
    var service: List<ServiceX>
)
