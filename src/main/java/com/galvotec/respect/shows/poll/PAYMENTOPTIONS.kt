/*
 * Serializable payment option for votes, with provider, title, logo, description, currency,
 * pricing, vote limits and denominations.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

/**
 * Price and vote limits are strings, unlike DENOMINATION's numbers, so they must be parsed before
 * arithmetic.
 */
data class PAYMENTOPTIONS(var CURRENCY: String?,
                          var PRICE_PER_VOTE: String?,
                          var MIN_VOTE_COUNT: String?,
                          var MAX_VOTE_COUNT: String?,
                          var DENOMINATION: List<DENOMINATION>?,
                          var DESCRIPTION: String?,
                          var LOGO: String?,
                          var PROVIDER: String?,
                          var TITLE: String?) : Serializable {


}
