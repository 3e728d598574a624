/*
 * A card transaction: token, source, untyped metadata and type, all nullable.
 */
package com.galvotec.respect.shows.poll.stripe

class CardTxnSP {
    var token: String? = null
    var source: Source? = null
    var metadata: Any? = null
    var type: String? = null
}
