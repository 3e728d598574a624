/*
 * Carries a single nullable signature string for a voucher vote.
 */
package com.galvotec.respect.shows.poll.voucher

class VoucherVoteSP {
    var signature: String? = null
}
