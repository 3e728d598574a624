/*
 * Serializable result pairing a candidate with a message and a Remaining value.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class CardVoteRP(var candidate: Candidate?,
                      var message: String?,
                      var remaining: Remaining?) : Serializable {
}
