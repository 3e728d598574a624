/*
 * Plain data holder for one transaction log entry; every field is a nullable string that defaults
 * to null, and the fragment serializes it with Gson.
 */
package com.galvotec.respect.transaction.log

class TxnLog {
    var _id: String? = null
    var number: String? = null
    var discount: String? = null
    var paymentOption: String? = null
    var amount: String? = null
    var paidVia: String? = null
    var paidAmount: String? = null
    var paymentProvider: String? = null
    var dateTime: String? = null
    var status: String? = null
    var remark: String? = null
}
