/*
 * A holder for a voucher validation request, where every field is a nullable string.
 */
package com.galvotec.respect.shows.poll.voucher

class VoucherValidateSP {

  var requestId: String? = null
  var pollId: String? = null
  var showId: String? = null
  var candidateId: String? = null
  var voucher: String? = null
  var integrity: String? = null


}
