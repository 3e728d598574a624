package com.galvotec.respect.auth.model

class SendPassResetCodeRP {
    var result: Boolean? = null
    var message: String? = null
}
