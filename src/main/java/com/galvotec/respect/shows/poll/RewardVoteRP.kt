/*
 * Serializable response holding a candidate, a message and the remaining free and paid counts.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class RewardVoteRP(
    var candidate: Candidate?,
    var message: String?,
    var remaining: Remaining?
) : Serializable
