/*
 * Serializable request for buying votes; the vote fragments fill voteCount, paymentProvider,
 * requestId and integrity before handing it to buyVote or a payment screen.
 */
package com.galvotec.respect.shows.poll.npay

import java.io.Serializable

class BuyVoteSP : Serializable {
    var showId: String? = null
    var pollId: String? = null
    var candidateId: String? = null
    var paymentProvider: String? = null
    var voteCount: String? = null
    var paymentOption: String? = null
    var requestId: String? = null
    var integrity: String? = null
}
