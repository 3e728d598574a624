/*
 * Serializable result with a candidate, message and Remaining value, matching CardVoteRP's fields.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class FreeVoteRP(var candidate: Candidate?,
                      var message: String?,
                      var remaining: Remaining?) : Serializable {
}
