package com.galvotec.respect.auth.model

class VerifyEmailRP {
    var result: Boolean? = null
    var message: String? = null
    var token: String? = null
    var action: String? = null
}
