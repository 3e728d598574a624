/*
 * Mutable request fields naming a show, poll and candidate, plus request id and integrity strings.
 */
package com.galvotec.respect.shows.poll

class FreeVoteSP {
    var showId: String? = null
    var pollId: String? = null
    var candidateId: String? = null
    var requestId: String? = null
    var integrity: String? = null

    /**
     * Joins all five fields with line breaks; a null field prints as the text null.
     */
    override fun toString(): String {
        return showId + " \n " + pollId + " \n " + candidateId + " \n " + requestId + " \n " + integrity
    }

}
