package com.galvotec.respect.auth.model

class VerifyResetCodeRP {
    var result: Boolean? = null
    var message: String? = null
    var token: String? = null
}
