/*
 * One priced vote bundle: a vote count and its price, both nullable.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class DENOMINATION(var VOTE_COUNT: Int?,
                        var VOTE_PRICE: Float?)  : Serializable {
}
