/*
 * Mutable request holder for show, poll, candidate and request ids plus an integrity string.
 * toString puts all five on separate lines.
 */
package com.galvotec.respect.shows.poll

class RewardVoteSP {

    var showId : String? = null
    var pollId : String? = null
    var candidateId : String? = null
    var requestId : String? = null
    var integrity : String? = null

    override fun toString(): String {
        return  "$showId \n $pollId \n $candidateId \n $requestId \n $integrity"
    }
}
