/*
 * Holds a donation's display text, icon, link text and nullable total.
 */
package com.galvotec.respect.donation

data class DonationInf(
    var description: String?,
    var icon: String?,
    var moreInfo: String?,
    var title: String?,
    var total: Total?
)
