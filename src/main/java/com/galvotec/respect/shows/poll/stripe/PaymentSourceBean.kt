/*
 * Saved card entry from the payment-source list: brand, expiry, last four digits, ids and default
 * flag.
 */
package com.galvotec.respect.shows.poll.stripe

data class PaymentSourceBean(

    var brand: String?,
    var cvc_check: String?,

    var exp_month: Int?,

    var exp_year: Int?,

    var id: String?,
    var last4: String?,
    var `object`: String?,
    var customerId: String?,
    var isDefault: String?,
    var country: String?,

    var name: String?
)
