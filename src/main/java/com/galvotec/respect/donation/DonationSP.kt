/*
 * Serializable donation details: name, email, numeric amount, request id and integrity text, all
 * nullable.
 */
package com.galvotec.respect.donation

import java.io.Serializable

class DonationSP : Serializable {
    var name: String? = null
    var email: String? = null
    var amount: Double? = null
    var requestId: String? = null
    var integrity: String? = null
}
