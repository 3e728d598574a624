/*
 * Serializable settings with nullable counts, delays, and reward and voucher flags. It also holds
 * the payment option and provider lists that the adapter pairs by index.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class VoteConfig(
    var FREE: Int?,
    var PAID: Int?,
    var FREE_VOTE_DELAY: Int?,
    var REWARD_VOTE_AVAILABLE: Boolean?,
    var REWARD_VOTE_COUNT: Int?,
    var REWARD_VOTE_DELAY: Int?,
    var VOUCHER_VOTE_AVAILABLE: Boolean?,
    var PAYMENT_OPTIONS: ArrayList<PAYMENTOPTIONS>?,
    var PAYMENT_PROVIDERS: List<String>?
) : Serializable {
    /**
     * Declared outside the constructor, so the data-class equals, copy and toString ignore it, and
     * it starts false.
     */
    var isLocal: Boolean = false
}
