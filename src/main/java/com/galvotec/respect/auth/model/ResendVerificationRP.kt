package com.galvotec.respect.auth.model

class ResendVerificationRP {
    var result: Boolean? = null
    var message: String? = null
    var email: String? = null
    var action: String? = null
}
