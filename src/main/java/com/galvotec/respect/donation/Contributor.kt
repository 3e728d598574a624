/*
 * One contributor's name, country, currency, amount and postedOn text, each nullable.
 */
package com.galvotec.respect.donation

class Contributor {
    var name: String? = null
    var country: String? = null
    var currency: String? = null
    var amount: String? = null
    var postedOn: String? = null
}
