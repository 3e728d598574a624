/*
 * Serializable top-up values; only paymentOption is mutable, null until assigned.
 */
package com.galvotec.respect.transaction

import java.io.Serializable

class TopUpSP(val action: String, val amount: Int, val discountAmount: Double, val number: String) : Serializable {
    var paymentOption: String? = null
}
