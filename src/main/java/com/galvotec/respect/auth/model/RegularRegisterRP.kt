package com.galvotec.respect.auth.model

class RegularRegisterRP {
    var result: Boolean? = null
    var message: String? = null
    var token: String? = null
    var action: String? = null
}
