/*
 * Holds a list of Discount entries and a list of Service entries.
 */
package com.galvotec.respect.general

data class TOPUPSERVICES(
        var discount: List<Discount>,
        var service: List<Service>
)
