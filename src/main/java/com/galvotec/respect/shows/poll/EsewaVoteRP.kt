/*
 * Serializable result holding a candidate, a message and a Remaining value, shaped like
 * CardVoteRP.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class EsewaVoteRP(var candidate: Candidate?,
                       var message: String?,
                       var remaining: Remaining?) : Serializable {
}
