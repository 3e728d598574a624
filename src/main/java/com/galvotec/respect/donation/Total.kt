/*
 * Pairs a donation amount with a count; either may be null.
 */
package com.galvotec.respect.donation

data class Total(
    var amount: Double?,
    var count: Int?
)
