/*
 * A serializable bank code with an optional type, name, image URL and view type.
 */
package com.galvotec.respect.transaction

import java.io.Serializable

data class PaymentMethods(var bank_Code: String):Serializable {
    var type:String?=null
    var bank_Name:String?=null
    var image_Url:String?  = null
    var viewType :Int=0
}
